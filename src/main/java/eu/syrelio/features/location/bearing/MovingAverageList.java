/*
 * A float list capped at max entries that drops the oldest value on overflow and averages what it
 * holds.
 */
package eu.syrelio.features.location.bearing;

import java.util.ArrayList;

public class MovingAverageList extends ArrayList<Float> {

	final private int max;

	public MovingAverageList() {
		this(10);
	}

	public MovingAverageList(int max) {
		super();
		this.max = max;
	}

	@Override
	public boolean add(Float mt) {
		if (size() >= max) {
			remove(0);
		}
		return super.add(mt);
	}

	public Float addAndGetAverage(Float mt) {
		this.add(mt);
		return getAverage();
	}

	public Float getAverage() {
		Float sum = 0f;
		for (Float value : this) {
			sum += value;
		}
		// An empty list gives 0/0, which is NaN.
		return sum / size();
	}
}
