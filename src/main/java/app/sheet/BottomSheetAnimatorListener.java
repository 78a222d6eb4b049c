package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Forwards each animation frame's value to the bottom sheet behavior's shape drawable as its
 * interpolation, doing nothing while the behavior has no drawable.
 */
public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

	public final BottomSheetBehavior behavior;

	public BottomSheetAnimatorListener(BottomSheetBehavior behavior) {
		this.behavior = behavior;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		// The animator must produce Float values; any other type fails this cast.
		float animatedValue = (Float) animator.getAnimatedValue();
		MaterialShapeDrawable shapeDrawable = behavior.materialShapeDrawable;
		if (shapeDrawable != null) {
			shapeDrawable.setInterpolation(animatedValue);
		}
	}

}
