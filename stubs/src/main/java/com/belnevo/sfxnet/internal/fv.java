// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/**
 * Colours at positions along a gradient (.NET System.Drawing.Drawing2D.ColorBlend) under the
 * runtime's short names. ColorBlend, GradientBlend, GradientStops and ColorRamp are the same thing
 * under the names the project uses, each a subclass of the previous.
 */
public class fv extends com.belnevo.sfxnet.System.Object
{
	protected Color[] colors;
	protected float[] positions;

	public fv()
	{
		this(1);
	}

	public fv(int count)
	{
		this.colors = Color.ac(count);
		this.positions = new float[count];
	}

	/** Colors. */
	public Color[] dO()
	{
		return this.colors;
	}

	public float[] getPositions()
	{
		return this.positions;
	}

	/** Gradient stops in the form the JDK's gradient paints take. */
	public static final class Stops
	{
		public final float[] fractions;
		public final java.awt.Color[] colors;

		/**
		 * Positions clamped to 0..1, sorted and made strictly increasing; a single stop is doubled,
		 * no stop at all gives transparent.
		 */
		public Stops(Color[] colors, float[] positions)
		{
			int n = Math.min(colors.length, positions.length);
			java.util.TreeMap<java.lang.Float, java.awt.Color> stops = new java.util.TreeMap<>();
			for (int i = 0; i < n; i++)
			{
				float p = Math.max(0.0F, Math.min(1.0F, positions[i]));
				while (stops.containsKey(p) && p < 1.0F)
				{
					p = Math.min(1.0F, Math.nextUp(p));
				}
				stops.put(p, colors[i].toAwtColor());
			}
			if (stops.isEmpty())
			{
				stops.put(0.0F, new java.awt.Color(0, true));
			}
			if (stops.size() == 1)
			{
				java.util.Map.Entry<java.lang.Float, java.awt.Color> only = stops.firstEntry();
				stops.put(only.getKey() < 1.0F ? 1.0F : 0.0F, only.getValue());
			}
			this.fractions = new float[stops.size()];
			this.colors = new java.awt.Color[stops.size()];
			int i = 0;
			for (java.util.Map.Entry<java.lang.Float, java.awt.Color> e : stops.entrySet())
			{
				this.fractions[i] = e.getKey();
				this.colors[i++] = e.getValue();
			}
		}
	}
}
