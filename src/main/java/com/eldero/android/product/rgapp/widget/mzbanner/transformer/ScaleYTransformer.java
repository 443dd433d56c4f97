/*
 * Page transformer that shrinks pages vertically as they move away from the centre. Scale never
 * drops below 0.9.
 */
package com.eldero.android.product.rgapp.widget.mzbanner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleYTransformer implements ViewPager.PageTransformer
{
	private static final float MIN_SCALE = 0.9F;

	@Override
	public void transformPage(View view, float position) {
		if (position < -1.0F) {
			view.setScaleY(MIN_SCALE);

		} else if (position <= 1.0F) {
			// Between -1 and 1 the scale is 1 minus the distance, clamped at 0.9. For example,
			// 0.05 gives 0.95, while 0.5 gives 0.5, which becomes 0.9.
			float scale = Math.max(MIN_SCALE, 1.0F - Math.abs(position));
			view.setScaleY(scale);

		} else {
			view.setScaleY(MIN_SCALE);
		}
	}
}
