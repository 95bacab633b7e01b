/*
 * Settings screen with two entries. One opens the about screen in a separate activity. The other
 * opens an email input dialog whose text is passed to the presenter's restore request. The
 * presenter later sends back a result text, which appears in an info dialog with one OK button;
 * its dialog id 3 and button action -1 are what onButtonClick matches.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import javax.inject.Inject

import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.databinding.FSettingsBinding
import ru.talnotec.guest.presentation.SettingsPresenter
import ru.talnotec.guest.presentation.view.SettingsView
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.dialog.InfoDialog
import ru.talnotec.guest.view.dialog.InputDialog
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setSafeClickListener
import ru.talnotec.util.setStatusBarColorRes

class SettingsFragment : PresenterFragment<SettingsPresenter, SettingsView>(), SettingsView, InputDialog.Callback, InfoDialog.Callback {

    companion object {

        fun newInstance() = SettingsFragment()
    }

    @Inject
    lateinit var presenter: SettingsPresenter
    /**
     * Assigned inside onCreateView before the listeners are set up.
     */
    private lateinit var binding: FSettingsBinding
    override fun getPresenterView(): SettingsView = this
    override fun providePresenter(): SettingsPresenter = presenter
    private val providedPresenter: SettingsPresenter
        get() = presenter
    override val title: String
        get() = getString(R.string.settings)

    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FSettingsBinding.inflate(inflater, container, false).apply {
        binding = this
        aboutApplicationLayout.setSafeClickListener { openAboutScreen() }
        restoreAccountLayout.setSafeClickListener { showRestoreDialog() }
    }.root

    override fun onStart() {
        super.onStart()
        // Set in onStart, so the status bar styling is applied again each time the screen becomes
        // visible, for example after returning from the about screen.
        setStatusBarColorRes(R.color.light_status_bar)
        setLightStatusBar(isLightTheme)
    }

    override fun showRestoreResult(text: String) {
        // Id 3 and button action -1 must match the values checked in onButtonClick.
        showDialog(InfoDialog.newInstance(
                3,
                title = getString(R.string.restore_user_data),
                description = text,
                buttonIds = intArrayOf(-1),
                buttonNamesIds = intArrayOf(R.string.title_dialog_button_ok)
        ))
    }

    private fun openAboutScreen() {
        // Does nothing if the fragment is not attached to a context.
        context?.let { startActivity(FragmentContainerActivity.aboutAppIntent(it)) }
    }

    private fun showRestoreDialog() {
        // The dialog opens with an empty email field each time.
        showDialog(InputDialog.newInstance(R.layout.view_email_input, title = getString(R.string.restore_user_data), input = ""))
    }

    override fun onInputConfirmed(d: InputDialog, id: Int, input: String) {
        // The input is sent unchanged; the outcome arrives later through showRestoreResult.
        providedPresenter.restoreDataRequest(input)
        d.dismiss()

    }

    override fun onDialogCancelled(d: InputDialog, id: Int) {
        d.dismiss()
    }

    /**
     * Cancelling the result dialog needs no action.
     */
    override fun onDialogCancelled(dialog: InfoDialog, id: Int) {
    }

    override fun onButtonClick(dialog: InfoDialog, id: Int, action: Int) {
        // Every button closes the dialog before its id and action are checked.
        dialog.dismiss()
        when (id) {
            3 -> {
                if (action == -1) {
                    dialog.dismissAllowingStateLoss()

                }
            }
        }
    }
}
