/*
 * Opens a mail app addressed to the given email, and shows a short toast when no app can take the
 * intent.
 */
package rs.jalrolix.customer.extensions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment

	fun Fragment.openEmailApp(email : String = "support@mail.example") {
		val intent = Intent(Intent.ACTION_SENDTO).apply {
			// With ACTION_SENDTO, the mailto scheme limits the handlers to email apps.
			data = Uri.parse("mailto:$email")
		}

		try {
			startActivity(Intent.createChooser(intent, "Request for JalroLix application"))
		} catch (e: ActivityNotFoundException) {
			Toast.makeText(context, "You do not have email app installed!", Toast.LENGTH_SHORT).show()
		}
	}
