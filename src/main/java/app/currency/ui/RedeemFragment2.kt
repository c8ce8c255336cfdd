/*
 * Shows a redeem payout form backed by one shared RedeemData object, and enables its redeem button
 * only while that data passes a completeness check. Each text field's watcher copies its cleaned
 * text into one RedeemData property and sets refreshSubject to Refresh. The subscription made in
 * onResume re-checks the whole object on the main thread, switches the button's click listener,
 * background and refusal text, and then sets the subject back to Normal. onViewCreated primes the
 * shared data, shows the right payout section and attaches the watchers, and views are looked up
 * through a cache that onDestroyView empties.
 */
package app.currency.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import app.base.BaseActivity
import app.base.BaseFragment
import app.click.ClickDispatcher
import logging.Logger2
import app.network.callbacks.RedeemRateCache.redeemDataSubject
import app.network.callbacks.RedeemRateCache.refreshSubject
import app.redeem.RedeemAccountType
import app.redeem.RedeemPayoutType
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.model.RedeemData
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.sv.framework.multilingual.VibaTextInputEditText
import com.sv.framework.multilingual.VibaTextView
import geo.country.ActionType
import geo.country.BooleanEnum

class RedeemFragment2(
) : BaseFragment() {

    lateinit var presenter: ConsumerSingleObserver<*>

    override val layoutId = R.layout.redeem_fragment2
    /**
     * Maps layout ids to views already found by findCachedView; only non-null lookups are ever
     * stored here.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Attached to the redeem button only while the form is valid and removed otherwise, so taps on
     * an incomplete form reach no listener.
     */
    private val clickListener = ClickDispatcher(this, 16)

    companion object {
        @JvmField
        val initialIndex: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity.subPageState.setValue(BooleanEnum.True)
    }

    /**
     * The cast throws if the fragment's activity is not a MenuActivity.
     */
    override val hostActivity: BaseActivity get() = baseActivity() as MenuActivity

    override fun onResume() {
        super.onResume()

        // Clearing before adding keeps repeated resumes from stacking more than one validator on
        // refreshSubject.
        disposables.clear()
        disposables.add(
                refreshSubject.subject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // Only Refresh triggers the check, so the Normal value this handler writes
                    // back at the end is ignored rather than re-running it.
                    if (it == ActionType.Refresh) {
                        Logger2.log("Menu.redeemData [$redeemDataSubject]")
                        // This is the same RedeemData instance the watchers write to; the cast
                        // throws if the subject holds anything else or nothing.
                        val d = redeemDataSubject.value as RedeemData

                        // Only a citizen with a blank ssn fails here; for any other account type
                        // this is true whatever ssn holds.
                        val citizenOk = if (d.citizenTypeEnum == RedeemAccountType.Citizen && d.ssn.isBlank()) false else true

                        // The redeem button is only enabled once the payout details are complete
                        val ok = if (citizenOk && d.name.isNotBlank()) {
                            // Bank payout needs six fields, and paypal is required here as well as
                            // in the other branch; the length floors reject short entries, e.g. a
                            // swiftCode of "AB" (length 2) fails although it is not blank.
                            if (d.exchangeType == RedeemPayoutType.Bank) {
                                !d.swiftCode.isBlank() && d.swiftCode.length >= 3 &&
                                        !d.paypal.isBlank() && d.paypal.length >= 3 &&
                                        !d.countryName.isBlank() && !d.cityName.isBlank() &&
                                        !d.addr.isBlank() && d.addr.length >= 3 &&
                                        !d.post.isBlank() && d.post.length >= 3
                            } else {
                                !d.paypal.isBlank() && d.paypal.length >= 3 && d.paypal == d.paypalTemp &&
                                        d.paypal.contains("@") && d.paypal.contains(".") &&
                                        !d.paypal.contains("paypal.me") && !d.paypal.startsWith("@")
                            }
                        } else {
                            // A blank name, or a citizen without an ssn, disables the button
                            // whatever the payout fields hold.
                            false
                        }

                        // findCachedView returns null before the view exists or after it is gone,
                        // so a nullable cast and check are used here instead of a cast that would
                        // throw.
                        val txt = findCachedView(R.id.redeem_button_flex) as VibaTextView?
                        if (txt != null) {
                            if (ok) {
                                txt.setOnClickListener(clickListener)
                                txt.background = ResourcesCompat.getDrawable(txt.resources, R.drawable.redeem_lang_btn, hostActivity.theme)
                            } else {
                                txt.setOnClickListener(null)
                                txt.background = ResourcesCompat.getDrawable(txt.resources, R.drawable.redeem_lang_btn_dis, hostActivity.theme)
                            }
                        }
                        // Until the form is complete, the form says what it still needs.
                        (findCachedView(R.id.redeem_form_tv_refusal) as VibaTextView?)?.visibility = if (ok) View.GONE else View.VISIBLE
                        // Resetting to Normal marks this Refresh as handled; the next edit in any
                        // watched field sets Refresh again and re-runs the check.
                        refreshSubject.setValue(ActionType.Normal)
                    }
                }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val d = redeemDataSubject.value as RedeemData
        // With the confirmation copy emptied, a stored paypal cannot match it until the
        // confirmation field is typed into, so a non-bank form starts out invalid.
        d.paypalTemp = ""

        hostActivity.refreshActionBar()
        setTitle(R.string.menu_redeem_button);

        val name = findCachedView(R.id.redeem_member_name_account) as VibaTextInputEditText
        // The text is set before the watcher is attached further down, so filling the field does
        // not write back to RedeemData or request a refresh.
        name.setText(d.name)

        // Only one payout section is shown; both containers must exist in the layout, since these
        // non-nullable casts throw on a missing view.
        if (d.exchangeType == RedeemPayoutType.Bank) {
            (findCachedView(R.id.ll_bank_account) as LinearLayoutCompat).visibility = View.VISIBLE
            (findCachedView(R.id.ll_email_account) as LinearLayoutCompat).visibility = View.GONE
        } else {
            (findCachedView(R.id.ll_email_account) as LinearLayoutCompat).visibility = View.VISIBLE
            (findCachedView(R.id.ll_bank_account) as LinearLayoutCompat).visibility = View.GONE
        }

        if (d.citizenTypeEnum == RedeemAccountType.Citizen) {
            val name = findCachedView(R.id.citizen_edit) as LinearLayoutCompat
            name.visibility = View.VISIBLE
        } else {
            val name = findCachedView(R.id.citizen_edit) as LinearLayoutCompat?
            name?.visibility = View.GONE
            // Non-citizens have no ssn field shown, so a placeholder is stored; citizenOk ignores
            // ssn for them in any case.
            d.ssn = "N"
            refreshSubject.setValue(ActionType.Refresh)
        }

        name.addTextChangedListener(AccountNameWatcher())

        // NameWatcher writes ssn, from the personal number field.
        val wName = findCachedView(R.id.et_personal_no_account) as VibaTextInputEditText
        wName.addTextChangedListener(NameWatcher())

        // phoneNumber is stored but plays no part in the check in onResume.
        val wPhoneNumber = findCachedView(R.id.et_phone_number_account) as VibaTextInputEditText
        wPhoneNumber.addTextChangedListener(PhoneWatcher())

        // This field feeds paypalTemp, which must equal the paypal value written from
        // redeem_email_account.
        val wEmailTemp = findCachedView(R.id.et_email_account) as VibaTextInputEditText
        wEmailTemp.addTextChangedListener(AccountWatcher())

        // The bank fields map onto RedeemData by watcher: et_bank_account to swiftCode,
        // et_bank_code_account to countryName, et_bank_city_account to cityName,
        // et_bank_routing_account to addr and et_bank_branch_account to post.
        val bankAccount = findCachedView(R.id.et_bank_account) as VibaTextInputEditText
        bankAccount.addTextChangedListener(BankNameWatcher())

        val wEMail = findCachedView(R.id.redeem_email_account) as VibaTextInputEditText
        wEMail.addTextChangedListener(EmailWatcher())

        val bankCode = findCachedView(R.id.et_bank_code_account) as VibaTextInputEditText
        bankCode.addTextChangedListener(BankCodeWatcher())

        val bankCity = findCachedView(R.id.et_bank_city_account) as VibaTextInputEditText
        bankCity.addTextChangedListener(BankAccountWatcher())

        val bankRoute = findCachedView(R.id.et_bank_routing_account) as VibaTextInputEditText
        bankRoute.addTextChangedListener(BankRoutingWatcher())

        val bankBranch = findCachedView(R.id.et_bank_branch_account) as VibaTextInputEditText
        bankBranch.addTextChangedListener(BankBranchWatcher())


    }

    /**
     * Returns the cached view or searches the current view hierarchy; a null result, when the view
     * is not yet created or the id is absent, is returned but not cached, so a later call searches
     * again.
     */
    override fun findCachedView(resId: Int) = viewCache[resId] ?: view?.findViewById<View>(resId).let {
        if (it != null)
            viewCache[resId] = it
        it
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, a recreated view would be served stale views from the destroyed hierarchy.
        viewCache.clear()
    }


    /**
     * The watchers are nested, not inner, classes: they hold no fragment reference and reach
     * RedeemData and refreshSubject through the imported subjects.
     */
    class NameWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            (redeemDataSubject.value as RedeemData).ssn = s.toString().trim().toString()
            refreshSubject.setValue(ActionType.Refresh)
        }
    }

    class PhoneWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            (redeemDataSubject.value as RedeemData).phoneNumber = s.toString().replace(" ", "").trim().toString()
            refreshSubject.setValue(ActionType.Refresh)
        }
    }

    class AccountWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            (redeemDataSubject.value as RedeemData).paypalTemp = s.toString().replace(" ", "").trim().toString()
            refreshSubject.setValue(ActionType.Refresh)
        }
    }

    class BankNameWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            (redeemDataSubject.value as RedeemData).swiftCode = s.toString().replace(" ", "").trim().toString()
            refreshSubject.setValue(ActionType.Refresh)
        }
    }

    /**
     * Writes paypal; the confirmation field (AccountWatcher) writes paypalTemp, and the two must
     * be the same.
     */
    class EmailWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            (redeemDataSubject.value as RedeemData).paypal = s.toString().replace(" ", "").trim().toString()
            refreshSubject.setValue(ActionType.Refresh)
        }
    }

    class BankCodeWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            (redeemDataSubject.value as RedeemData).countryName = s.toString().replace(" ", "").trim().toString()
            refreshSubject.setValue(ActionType.Refresh)
        }
    }

    class BankAccountWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            (redeemDataSubject.value as RedeemData).cityName = s.toString().replace(" ", "").trim().toString()
            refreshSubject.setValue(ActionType.Refresh)
        }
    }

    class BankRoutingWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            (redeemDataSubject.value as RedeemData).addr = s.toString().replace(" ", "").trim().toString()
            refreshSubject.setValue(ActionType.Refresh)
        }
    }

    class BankBranchWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            (redeemDataSubject.value as RedeemData).post = s.toString().replace(" ", "").trim().toString()
            refreshSubject.setValue(ActionType.Refresh)
        }
    }

    /** The account holder's name, which the redeem is signed with. */
    class AccountNameWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            (redeemDataSubject.value as RedeemData).name = s.toString().trim()
            refreshSubject.setValue(ActionType.Refresh)
        }
    }
}
