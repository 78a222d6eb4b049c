// Stand-in for Material's BottomSheetBehavior (the AAR cannot be built here): only the shape
// drawable that the sheet's animator drives.
package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomSheetBehavior {
    public MaterialShapeDrawable materialShapeDrawable;
}
