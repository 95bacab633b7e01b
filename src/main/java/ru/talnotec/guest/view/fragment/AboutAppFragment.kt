package ru.talnotec.guest.view.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.talnotec.guest.databinding.FAboutAppBinding
import ru.talnotec.guest.presentation.AboutAppPresenter
import ru.talnotec.guest.presentation.model.AboutAppItem
import ru.talnotec.guest.presentation.view.AboutAppView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.util.setClickListener

class AboutAppFragment : PresenterFragment<AboutAppPresenter, AboutAppView>(), AboutAppView {
    @Inject
    lateinit var presenter: AboutAppPresenter
    /**
     * Kept as a typed reference so getPresenterView can hand back this fragment as the presenter's
     * view.
     */
    private val self: AboutAppFragment = this
    private lateinit var binding: FAboutAppBinding

    override val title: String get() = getString(R.string.menu_item_about_application)

    override fun showAppInfo(appInfo: AboutAppItem) {
        // Rows are filled in the order first, fourth, second, third. The fourth row asks the
        // presenter for feedback details instead of opening a URL, so it ends in sendFeedbackMail.
        binding.appVersion.text = appInfo.version

        binding.firstItem.itemName.text = resources.getString(R.string.about_app_icons)
        // Each row captures the appInfo passed in, so a later showAppInfo call rebinds the
        // listeners with the new links.
        binding.firstItem.root.setClickListener { openUrl(appInfo.icons8) }

        binding.fourthItem.itemName.text = resources.getString(R.string.action_send_feedback_to_developer)
        binding.fourthItem.root.setClickListener { presenter.onFeedbackClick() }

        binding.secondItem.itemName.text = resources.getString(R.string.about_app_other_apps)
        binding.secondItem.root.setClickListener { openUrl(appInfo.otherApps) }

        binding.thirdItem.itemName.text = resources.getString(R.string.about_app_rate_app)
        binding.thirdItem.root.setClickListener { openUrl(appInfo.rateTheApp) }
    }

    override fun sendFeedbackMail(developerMail: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // A mailto URI with ACTION_SENDTO limits the chooser to mail apps; the address goes in
            // both the URI and EXTRA_EMAIL.
            data = Uri.parse("mailto:$developerMail")
            putExtra(Intent.EXTRA_EMAIL, developerMail)
            val appName = getString(R.string.app_name)
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mail_feedback_subject, appName))
            putExtra(Intent.EXTRA_TEXT, getString(R.string.mail_feedback_text, appName))
        }

        // Only start the intent if some mail app can handle it
        if (intent.resolveActivity(context!!.packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun onAttach(context: Context) {
        // The presenter is injected before super.onAttach, so it is already set when the base
        // class attach logic runs.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and assigned only here, so showAppInfo before onCreateView would
        // throw.
        binding = FAboutAppBinding.inflate(inflater, container, false)

        binding.backButton.setClickListener {
            // Back closes the whole hosting activity, not just this fragment.
            activity?.finish()
        }

        return binding.root
    }

    override fun getPresenterView(): AboutAppFragment = self

    override fun providePresenter(): AboutAppPresenter = presenter

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(): AboutAppFragment =
                AboutAppFragment()
    }
}
