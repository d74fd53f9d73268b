package rs.jalrolix.customer.extensions

import android.app.AlertDialog
import android.content.Context

/**
 * title, message and button arguments are string resource ids. With the default cancellable =
 * false, a button is the only way to close the dialog.
 */
fun Context.showAlert(
	title: Int,
	message: Int,
	positiveBtn: Int,
	negativeBtn: Int? = null,
	onEnableClicked: () -> Unit,
	onDisableClicked: (() -> Unit)? = null,
	cancellable: Boolean = false
) {
	val alertDialogBuilder = AlertDialog.Builder(this)
		.setTitle(getString(title))
		.setMessage(getString(message))
		.setCancelable(cancellable)
		.setPositiveButton(getString(positiveBtn)) { dialog, i ->
			dialog.dismiss()
			onEnableClicked()
		}
	// onDisableClicked is ignored unless negativeBtn is given.
	negativeBtn?.let {
		alertDialogBuilder.setNegativeButton(getString(it)) { dialog, i ->
			dialog.dismiss()
			onDisableClicked?.invoke()
		}
	}
	alertDialogBuilder.show()
}
