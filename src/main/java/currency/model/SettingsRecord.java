/*
 * Stores one key-value setting as a Realm object, with a label, a hint, a sequence, type and
 * status codes, and created and updated times. Short-named methods read and write the fields in
 * pairs: b and l handle keyName, s and w0 the value, and v and G the label.
 */
package currency.model;

import io.realm.f1_2;
import io.realm.RealmObject;

import proxy.ObjectProxy;

import buttons.ButtonStyleEnum;

import geo.country.BooleanEnum;

public class SettingsRecord
extends
	RealmObject
implements
	f1_2 {

	public String keyName;

	public String valueText;

	public String labelText;

	public String hintText;

	public long sequence;

	public String  typeCode;

	public String statusCode;

	public long createdAt;

	public long updatedAt;

	public SettingsRecord() {
		super();

		// a managed proxy needs its context before the defaults are written
		if (this instanceof ObjectProxy) {
			((ObjectProxy) this).initContext();
		}
		// Every String field gets a starting value: key, value, label and hint start empty,
		// typeCode takes the Dummy button style code, and statusCode takes the text of
		// BooleanEnum.False; sequence and both times stay 0.
		b("");
		s("");
		v("");
		j0("");
		y0(ButtonStyleEnum.Dummy.getCodeId());
		s0(BooleanEnum.False.getValue());
	}

	@Override
	public String G() {
		return this.labelText;
	}

	@Override
	public void G0(
		long _sequence) {
		this.sequence = _sequence;
	}

	@Override
	public void Q(
		long _updatedAt) {
		this.updatedAt = _updatedAt;
	}

	@Override
	public long H() {
		return this.updatedAt;
	}

	@Override
	public String R() {
		return this.hintText;
	}

	@Override
	public long Y() {
		return this.createdAt;
	}

	@Override
	public void b(
		String _keyName) {
		this.keyName = _keyName;
	}

	@Override
	public String h0() {
		return this.typeCode;
	}

	@Override
	public String l() {
		return this.keyName;
	}

	@Override
	public void j0(
		String _hintText) {
		this.hintText = _hintText;
	}

	@Override
	public void o(
		long _createdAt) {
		this.createdAt = _createdAt;
	}

	@Override
	public long q() {
		return this.sequence;
	}

	@Override
	public void s(
		String _valueText) {
		this.valueText = _valueText;
	}

	@Override
	public void s0(
		String _statusCode) {
		this.statusCode = _statusCode;
	}

	@Override
	public void v(
		String _labelText) {
		this.labelText = _labelText;
	}

	@Override
	public String w0() {
		return this.valueText;
	}

	@Override
	public void y0(
		String _typeCode) {
		this.typeCode = _typeCode;
	}

	@Override
	public String z0() {
		return this.statusCode;
	}
}
