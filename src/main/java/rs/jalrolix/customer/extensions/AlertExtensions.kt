package rs.jalrolix.customer.extensions

import android.app.AlertDialog
import android.content.Context

/**
 * title, message and button arguments are string resource ids. With the default cancelable =
 * false, a button is the only way to close the dialog.
 */
fun Context.showAlert(
	titleResId: Int,
	messageResId: Int,
	positiveButtonTextResId: Int,
	negativeButtonTextResId: Int? = null,
	positiveAction: () -> Unit = {},
	negativeAction: (() -> Unit)? = null,
	cancelable: Boolean = false
) {
	val alertDialogBuilder = AlertDialog.Builder(this)
		.setTitle(getString(titleResId))
		.setMessage(getString(messageResId))
		.setCancelable(cancelable)
		.setPositiveButton(getString(positiveButtonTextResId)) { dialog, i ->
			dialog.dismiss()
			positiveAction()
		}
	// negativeAction is ignored unless negativeButtonTextResId is given.
	negativeButtonTextResId?.let {
		alertDialogBuilder.setNegativeButton(getString(it)) { dialog, i ->
			dialog.dismiss()
			negativeAction?.invoke()
		}
	}
	alertDialogBuilder.show()
}
