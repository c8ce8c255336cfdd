/*
 * Stores one ad entry as a Realm object: an id, an ad number that maps to AdEnum, a type code from
 * AdTypeEnum, a weight and a maximum show count. The typed setters return this so calls can be
 * chained.
 */
package currency.model;

import adtypes.AdTypeEnum;

import ads.AdEnum;

import kotlin.jvm.internal.Intrinsics;

import io.realm.d1_2;
import io.realm.RealmObject;

import proxy.ObjectProxy;

public class AdRecord
extends
	RealmObject
implements
	d1_2 {
	public long adId;

	public int adNo;

	public String adTypeCode;

	public int adWeight;

	public int adMaxShows;

	public AdRecord() {
		super();

		// a managed proxy needs its context before the defaults are written
		if (this instanceof ObjectProxy) {
			((ObjectProxy) this).initContext();
		}
		a(AdEnum.Dummy.getNo());
		k0(AdTypeEnum.Rect.getCodeId());
		// New records start as the Dummy ad with the Rect type and a maximum show count of 1; adId
		// and adWeight stay 0.
		u(1);
	}

	public final AdEnum getAdEnum() {
		// Reverses setAdEnum by looking up adNo, read through k(), in AdEnum.sparseArray.
		return AdEnum.sparseArray.get(k());
	}

	public final AdRecord setAdEnum(
		AdEnum _adEnum) {
		// A null argument throws here, before any field changes.
		Intrinsics.checkNotNullParameter(_adEnum, "_adEnum");
		// Writes through a(int), as the constructor does.
		a(_adEnum.getNo());

		return this;
	}

	public final AdRecord setAdTypeEnum(
		AdTypeEnum _adTypeEnum
	) {
		Intrinsics.checkNotNullParameter(_adTypeEnum, "_adTypeEnum");
		// Writes through k0(String), as the constructor does.
		k0(_adTypeEnum.getCodeId());

		return this;
	}

	@Override
	public String E0() {
		return this.adTypeCode;
	}

	@Override
	public int J() {
		return this.adMaxShows;
	}

	@Override
	public void X(long _adID) {
		this.adId = _adID;
	}

	@Override
	public void a(int _adNo) {
		this.adNo = _adNo;
	}

	@Override
	public int c() {
		return this.adWeight;
	}

	@Override
	public int k() {
		return this.adNo;
	}

	@Override
	public void k0(
		String _adTypeCode) {
		this.adTypeCode = _adTypeCode;
	}

	@Override
	public void p(
		int _adWeight) {
		this.adWeight = _adWeight;
	}

	@Override
	public void u(
		int _adMaxShows){
		this.adMaxShows = _adMaxShows;
	}

	@Override
	public long w() {
		return this.adId;
	}
}
