/*
 * Stand-in for the ad service's banner view, which is not rebuilt here: a plain grey box of the
 * requested size that fetches and shows no ad.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

	private final AdSize adsize;

	public AdView(Activity activity, AdSize adsize, String pubid) {
		super(activity);
		this.adsize = adsize;
		setBackgroundColor(Color.LTGRAY);
	}

	/*
	 * Fetches nothing: there is no ad service behind this stand-in.
	 */
	public void loadAd(AdRequest request) {
	}

	/*
	 * Releases nothing: this stand-in holds no web view and no refresh work.
	 */
	public void destroy() {
	}

	/*
	 * Takes the banner's size, not the whole room that its parent offers.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize(Math.round(adsize.width * density), widthMeasureSpec),
				resolveSize(Math.round(adsize.height * density), heightMeasureSpec));
	}
}
