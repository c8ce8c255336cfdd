/*
 * Shows the double bonus screen of the tutorial. When the view is created, two text views get
 * localized strings whose _value_ placeholder is replaced by the tutorial cash amount from
 * AppPreferences, and the two start buttons share one ClickDispatcher. Unlike BonusFragment, it
 * leaves isNeverSeeTutorial unchanged, so the tutorial-seen flag depends on the other screens.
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
import app.click.ClickDispatcher

internal class DoubleBonusFragment : BaseFragment() {
    companion object {
        const val defaultIndex = 0
    }

    override val layoutId: Int = R.layout.fragment_double_bonus
    override val hostActivity get() = baseActivity() as TutorialActivity

    /**
     * One dispatcher instance serves both tvStartPlaying and tvStartJackpot, which are wired at
     * the end of onViewCreated.
     */
    private val clickListener = ClickDispatcher(this, 23)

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

        // Both texts read the same xCashAmountTutorial value, so they always show the same amount.
        // If numberFormat is null, the placeholder is replaced with an empty string rather than a
        // raw number.
        TextStyler.setStyledText(
            findCachedView(R.id.tvFreeGame) as VibaTextView,
            StringResolver
                .resolve(
                    baseActivity(),
                    R.string.SPLZ_PR_00222,
                    getString(R.string.SPLZ_PR_00222),
                )
                .replace(
                    "_value_",
                    NumberFormats.numberFormat?.format(AppPreferences.INSTANCE.xCashAmountTutorial) ?: "",
                ),
        )
        // Same substitution as above, but with a different string resource. For example, an amount
        // of 1200 is formatted once per text view and inserted into each.
        TextStyler.setStyledText(
            findCachedView(R.id.tvMiniGamePlay) as VibaTextView,
            StringResolver
                .resolve(
                    baseActivity(),
                    R.string.SPLZ_PR_00223,
                    getString(R.string.SPLZ_PR_00223),
                )
                .replace(
                    "_value_",
                    NumberFormats.numberFormat?.format(AppPreferences.INSTANCE.xCashAmountTutorial) ?: "",
                ),
        )

        (findCachedView(R.id.tvStartPlaying) as VibaTextView).setOnClickListener(clickListener)
        (findCachedView(R.id.tvStartJackpot) as VibaTextView).setOnClickListener(clickListener)
    }
}
