/*
 * Shows the tutorial bonus screen. When the view is created, both buttons get one shared click
 * callback, the tutorial is marked as seen, and the bonus text is filled with the cash amount that
 * TutorialFragment's payment callback stored in AppPreferences.
 */
package app.tutorial

import android.os.Bundle
import android.view.View
import com.ixsalor.z7.R
import com.ixsalor.z7.business.tutorial.ui.TutorialActivity
import com.sv.framework.multilingual.VibaTextView
import app.base.BaseFragment
import formatting.NumberFormats
import app.settings.AppPreferences
import text.StringResolver
import text.TextStyler
import app.click.ActionCallbackL

internal class BonusFragment : BaseFragment() {
    companion object {
        const val defaultIndex = 0
    }

    override val layoutId: Int = R.layout.fragment_bonus
    override val hostActivity get() = baseActivity() as TutorialActivity

    /**
     * Built once per fragment instance and attached to both buttons in onViewCreated, so either
     * click goes through the same callback object.
     */
    private val clickListener = ActionCallbackL(this, 14)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        adHelper().show()
    }

    override fun onResume() {
        super.onResume()
        adHelper().show()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedView(R.id.btnGetBonus) as VibaTextView).setOnClickListener(clickListener)
        (findCachedView(R.id.btnNoThanks) as VibaTextView).setOnClickListener(clickListener)

        // Set as soon as the view exists, so the flag is stored even if the user leaves without
        // pressing either button.
        AppPreferences.INSTANCE.isNeverSeeTutorial = true
        // The localized text's _value_ placeholder becomes the formatted xCashAmountTutorial, so
        // an amount of 5000 appears as the formatter's text for 5000; when
        // NumberFormats.numberFormat is null, the placeholder is replaced by an empty string.
        TextStyler.setStyledText(
            findCachedView(R.id.txtBonus) as VibaTextView,
            StringResolver
                .resolve(
                    baseActivity(),
                    R.string.SPLZ_PR_00224,
                    getString(R.string.SPLZ_PR_00224),
                )
                .replace(
                    "_value_",
                    NumberFormats.numberFormat?.format(AppPreferences.INSTANCE.xCashAmountTutorial) ?: "",
                ),
        )
    }
}
