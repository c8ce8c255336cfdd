/*
 * Holds one advertisement configuration as a Realm object with text, code and integer fields. The
 * constructor gives every String field a starting value through its setter. The interface methods
 * read and write the fields, but several names do not match the field they touch, so check the
 * body before using one.
 */
package currency.model;

import ad.model.AdHouseStyle;
import ad.model.AdHouseType;

import io.realm.b1_2;
import io.realm.RealmObject;

import proxy.ObjectProxy;

public class AdConfigRecord
extends
	RealmObject
implements
	b1_2 {

	public int sourceType;

	public String titleText;

	public String subtitleText;

	public String linkUrl;


	public String trackingId;

	public String description;

	public String footerText;

	public String adTypeCode;

	public String imageTypeCode;

	public String iconUrl;

	public String actionLabel;

	public int displayCount;

	public int sortOrder;

	public AdConfigRecord() {
		super();

		// a managed proxy needs its context before the defaults are written
		if (this instanceof ObjectProxy) {
			((ObjectProxy) this).initContext();
		}
		// Defaults go through setters rather than field writes, so an override of a setter also
		// receives them; the two codes start at the Dummy ad type and the RectImg image style, and
		// the other eight String fields start empty.
		setAdTypeCode(AdHouseType.Dummy.getCodeId());
		setImageTypeCode(AdHouseStyle.RectImg.getCodeId());
		setTitleText("");
		setVideoUrl("");
		setLinkUrl("");
		setIconUrl("");
		setActionLabel("");
		setClickUrl("");
		setDescriptionText("");
		setLanguage("");
	}

	@Override
	public String A() {
		return this.subtitleText;
	}

	@Override
	public String A0() {
		return this.adTypeCode;
	}

	@Override
	public String B() {
		return this.linkUrl;
	}

	@Override
	public String F0() {
		return this.description;
	}

	@Override
	public String K() {
		return this.footerText;
	}

	@Override
	public String O() {
		return this.actionLabel;
	}

	@Override
	public String e0() {
		return this.imageTypeCode;
	}

	@Override
	public String f0() {
		return this.titleText;
	}

	@Override
	public int g0() {
		return this.displayCount;
	}

	@Override
	public String i0() {
		return this.iconUrl;
	}

	@Override
	public String j() {
		return this.trackingId;
	}

	@Override
	public int k() {
		return this.sourceType;
	}

	@Override
	public int z() {
		return this.sortOrder;
	}

	/**
	 * Writes subtitleText, which A() returns.
	 */
	@Override
	public void setVideoUrl(
		String _subtitleText) {
		this.subtitleText = _subtitleText;
	}

	@Override
	public void setAdTypeCode(
		String _adTypeCode) {
		this.adTypeCode = _adTypeCode;
	}

	@Override
	public void setLinkUrl(
		String _linkUrl) {
		this.linkUrl = _linkUrl;
	}

	@Override
	public void setDescriptionText(
		String _description) {
		this.description = _description;
	}

	/**
	 * Writes footerText, which K() returns.
	 */
	@Override
	public void setLanguage(
		String _footerText) {
		this.footerText = _footerText;
	}

	@Override
	public void setImageTypeCode(
		String _imageTypeCode) {
		this.imageTypeCode = _imageTypeCode;
	}

	/**
	 * Writes displayCount, which g0() returns; the constructor leaves it at 0.
	 */
	@Override
	public void setCodeSeq(
		int _displayCount) {
		this.displayCount = _displayCount;
	}

	@Override
	public void setIconUrl(
		String _iconUrl) {
		this.iconUrl = _iconUrl;
	}

	@Override
	public void setSourceType(
		int _sourceType) {
		this.sourceType = _sourceType;
	}

	@Override
	public void setSortOrder(
		int _sortOrder) {
		this.sortOrder = _sortOrder;
	}

	/**
	 * Writes trackingId, which j() returns.
	 */
	@Override
	public void setClickUrl(
		String _trackingId) {
		this.trackingId = _trackingId;
	}

	@Override
	public void setActionLabel(
		String _actionLabel) {
		this.actionLabel = _actionLabel;
	}

	@Override
	public void setTitleText(
		String _titleText) {
		this.titleText = _titleText;
	}
}
