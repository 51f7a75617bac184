package app.update

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent

class UpdatePrompt(val activity: Activity, val force: Boolean, val url: String) : Runnable
{
	override fun run()
	{
		// When force is true, back or outside taps cannot dismiss this; only Update closes it.
		AlertDialog.Builder(activity).setMessage(url).setCancelable(!force)
			.setPositiveButton("Update") { _, _ -> activity.startActivity(Intent.parseUri(url, 0)) }.show()
	}
}
