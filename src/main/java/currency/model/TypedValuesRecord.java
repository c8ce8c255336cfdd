/*
 * Stores one group of typed values as a Realm object: an int count, a double amount, a long
 * timestamp, a float ratio, a flag and two strings. Each is read and written through a pair of
 * short-named methods, such as L and x0 for the count.
 */
package currency.model;

import io.realm.h1_2;
import io.realm.RealmObject;

import proxy.ObjectProxy;

public class TypedValuesRecord
extends
	RealmObject
implements
	h1_2 {

	public int countValue;

	public double amountValue;

	public long timestamp;

	public float ratioValue;

	public String nameText;

	public boolean enabledFlag;

	public String noteText;

	public TypedValuesRecord() {
		super();

		// a managed proxy needs its context before the defaults are written
		if (this instanceof ObjectProxy) {
			((ObjectProxy) this).initContext();
		}
		// Only the two strings need defaults: nameText and noteText start empty, while the numbers
		// stay 0 and enabledFlag stays false.
		W("");
		q0("");
	}

	@Override
	public String C0() {
		return this.nameText;
	}

	@Override
	public void L(int _countValue) {
		this.countValue = _countValue;
	}

	@Override
	public void M(double _amountValue) {
		this.amountValue = _amountValue;
	}

	@Override
	public void T(long _timestamp) {
		this.timestamp = _timestamp;
	}

	@Override
	public double U() {
		return this.amountValue;
	}

	@Override
	public long V() {
		return this.timestamp;
	}

	@Override
	public void W(
		String _nameText) {
		this.nameText = _nameText;
	}

	@Override
	public boolean d0() {
		return this.enabledFlag;
	}

	@Override
	public float o0() {
		return this.ratioValue;
	}

	@Override
	public void q0(
		String _noteText) {
		this.noteText = _noteText;
	}

	@Override
	public void t0(
		boolean _enabledFlag) {
		this.enabledFlag = _enabledFlag;
	}

	@Override
	public String u0() {
		return this.noteText;
	}

	@Override
	public int x0() {
		return this.countValue;
	}

	@Override
	public void y(
		float _ratioValue) {
		this.ratioValue = _ratioValue;
	}
}
