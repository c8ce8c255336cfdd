/*
 * Serves as both a Realm transaction and a consent-form load listener, with target cast to suit
 * each role. As a transaction, it replaces every stored AdConfigRecord with the list held in
 * target. As a listener, target is the MainActivity whose consent status decides whether the
 * loaded form is shown.
 */
package com.applovin.exoplayer2.a;

import java.util.List;

import com.ixsalor.z7.business.main.ui.MainActivity;

import consent.ConsentForm;
import consent.ConsentFormLoadListener;
import consent.ConsentInformation;
import logging.Logger2;

import currency.model.AdConfigRecord;
import io.realm.Realm;

/**
 * Merged lambdas (R8 group) of several callers; the kind picks the body. Kind 5: the Realm
 * transaction that replaces the stored house ads (AdConfigRecord) with the parsed list. Kind 6:
 * MainActivity's consent form has loaded; it is shown while consent is still required.
 */
public final class v_2 implements Realm.Transaction, ConsentFormLoadListener {
    public final Object target;
    public final int kind;

    public v_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void execute(Realm realm) {
        switch (kind) {
            case 5:
            default:
                // Deleting and then inserting in one transaction leaves only the new list stored.
                // If the insert throws, the transaction is cancelled and the delete goes with it.
                realm.delete(AdConfigRecord.class);
                realm.insert((List<AdConfigRecord>) target);
        }
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        MainActivity activity = (MainActivity) target;
        // A null consentInformation, or any status other than REQUIRED, leaves the loaded form
        // unshown. The dismissal callback only logs what it receives.
        if (activity.consentInformation != null && activity.consentInformation.getConsentStatus() == ConsentInformation.REQUIRED) {
            consentForm.show(activity, error -> Logger2.log("consent form dismissed [" + error + "]"));
        }
    }
}
