// Stand-in for Material's MaterialShapeDrawable (the AAR cannot be built here): a drawable whose
// corners morph by an interpolation from 0 (square) to 1 (its full shape).
package com.google.android.material.shape;

import android.graphics.drawable.GradientDrawable;

public class MaterialShapeDrawable extends GradientDrawable {
    private final float cornerRadius;
    private float interpolation = 1f;

    public MaterialShapeDrawable(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        setCornerRadius(cornerRadius);
    }

    public void setInterpolation(float interpolation) {
        if (this.interpolation != interpolation) {
            this.interpolation = interpolation;
            setCornerRadius(cornerRadius * interpolation);
        }
    }

    public float getInterpolation() {
        return interpolation;
    }
}
