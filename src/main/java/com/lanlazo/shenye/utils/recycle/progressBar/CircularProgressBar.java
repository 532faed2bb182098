/*
 * Indeterminate circular ProgressBar whose spinner drawable is configured from XML attributes,
 * with resource values as fallbacks. The constructor loads color, stroke width, sweep and rotation
 * speeds, sweep angle limits and an optional color array into the public fields, then builds a
 * CircularProgressDrawable from them once. In the layout editor it skips all of this and installs
 * a drawable from Builder(context, true).
 */
package com.lanlazo.shenye.utils.recycle.progressBar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.lanlazo.shenye.R;

/**
 * Circular indeterminate progress bar, indeterminate circular progress bar, it is shown on the repeated round
 */
public class CircularProgressBar extends ProgressBar
{
	public int color;
	public float strokeWidth;
	public float sweepSpeed;
	public float rotationSpeed;
	public int   colorsResId;
	public int   minSweepAngle;
	public int   maxSweepAngle;

	public CircularProgressBar(Context context, AttributeSet attrs)
	{
		// Uses the theme attribute cpbStyle as the default style, so a theme can set the
		// attributes for every instance.
		this(context, attrs, R.attr.cpbStyle);
	}

	public CircularProgressBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		if (isInEditMode())
		{
			setIndeterminateDrawable(new CircularProgressDrawable.Builder(context, true).build());
		} else
		{
			Resources res = context.getResources();
			/*
			 * Processing properties
			 */
			if (attrs != null)
			{
				// Values written on the element win, then the style referenced by cpbStyle; each
				// getter otherwise falls back to the resource default.
				TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressBar, defStyle, 0);
				color = a.getColor(R.styleable.CircularProgressBar_cpb_color, res.getColor(R.color.cpb_default_color));
				strokeWidth = a.getDimension(R.styleable.CircularProgressBar_cpb_stroke_width, res.getDimension(R.dimen.cpb_default_stroke_width));
				// Speeds come from string resources through Float.parseFloat, so a non-numeric
				// string throws from the constructor.
				sweepSpeed = a.getFloat(R.styleable.CircularProgressBar_cpb_sweep_speed, Float.parseFloat(res.getString(R.string.cpb_default_sweep_speed)));
				rotationSpeed = a.getFloat(R.styleable.CircularProgressBar_cpb_rotation_speed, Float.parseFloat(res.getString(R.string.cpb_default_rotation_speed)));
				colorsResId = a.getResourceId(R.styleable.CircularProgressBar_cpb_colors, 0);
				minSweepAngle = a.getInteger(R.styleable.CircularProgressBar_cpb_min_sweep_angle, res.getInteger(R.integer.cpb_default_min_sweep_angle));
				maxSweepAngle = a.getInteger(R.styleable.CircularProgressBar_cpb_max_sweep_angle, res.getInteger(R.integer.cpb_default_max_sweep_angle));
				a.recycle();
			} else
			{
				color = res.getColor(R.color.cpb_default_color);
				strokeWidth = res.getDimension(R.dimen.cpb_default_stroke_width);
				sweepSpeed = Float.parseFloat(res.getString(R.string.cpb_default_sweep_speed));
				rotationSpeed = Float.parseFloat(res.getString(R.string.cpb_default_rotation_speed));
				colorsResId = 0;
				minSweepAngle = res.getInteger(R.integer.cpb_default_min_sweep_angle);
				maxSweepAngle = res.getInteger(R.integer.cpb_default_max_sweep_angle);
			}
			// A non-empty color array wins over the single color; an empty array or colorsResId 0
			// falls back to color.
			int[] colors = null;
			if (colorsResId != 0) colors = res.getIntArray(colorsResId);
			CircularProgressDrawable.Builder builder = new CircularProgressDrawable.Builder(context).sweepSpeed(sweepSpeed).rotationSpeed(rotationSpeed).strokeWidth(strokeWidth).minSweepAngle(minSweepAngle).maxSweepAngle(maxSweepAngle);
			if (colors != null && colors.length > 0) builder.colors(colors);
			else builder.color(color);
			setIndeterminateDrawable(builder.build());
		}
	}
}
