package com.ixsalor.z7.lotto;

import android.os.Bundle;

import com.ixsalor.z7.R;

import app.base.BaseActivity;

/** A plain screen holding one page of the lotto screens, as their menu screen holds them. */
public class LottoHost extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_base);
    }
}
