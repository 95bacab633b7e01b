/*
 * Gives fragments this layout's list and button; each read repeats findViewById and throws when
 * the fragment has no view.
 */
package kotlinx.android.synthetic.main.f_select_address

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ru.talnotec.guest.taikazan.R

/**
 * Views of the f_select_address layout, found in the fragment's view; only valid while the
 * fragment has a view.
 */
val Fragment.recyclerView: RecyclerView get() = view!!.findViewById(R.id.recyclerView)

val Fragment.fab: View get() = view!!.findViewById(R.id.fab)
