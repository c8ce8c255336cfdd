package com.ixsalor.z7.business.menu.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.redeem.ExchangeStatus;
import app.redeem.RedeemAccountType;
import app.redeem.RedeemPayoutType;
import geo.country.BooleanEnum;

@RunWith(RobolectricTestRunner.class)
public class RedeemDataTest {

    @Test
    public void redeemRequestSurvivesAParcelByItsCodes() {
        RedeemData data = new RedeemData();
        data.exchangeType = RedeemPayoutType.Bank;
        data.exchangeStatus = ExchangeStatus.Progress;
        data.citizenTypeEnum = RedeemAccountType.NoneCitizen;
        data.setViewType(BooleanEnum.False);
        data.amount = 50L;

        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RedeemData back = RedeemData.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(data, back);
    }
}
