/*
 * Downloads a JSON version record over HTTP, compares its androidVer with the activity's version
 * code, and posts an UpdatePrompt to the UI thread when the installed build is lower. Any
 * exception is printed and dropped, and the connection is closed in finally.
 */
package app.update

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONObject

import vip.typhoon.i.MainActivity
import vip.typhoon.i.WelcomeActivity

// Fetches the latest version info and shows the update prompt when the installed build is older.
class UpdateChecker(@JvmField val activity: MainActivity) :
	() -> Unit
{
	override fun invoke()
	{
		var httpCon: HttpURLConnection? = null
		try
		{
			val sb = StringBuilder()
			// A system property can replace the base endpoint; the channel is appended as a query
			// value.
			val url = URL(System.getProperty("update.api", "https://app.vendor.example/api/") + "?type=iexample&from=app_android&channel=" + WelcomeActivity.channelInfo.channel())
			httpCon = url.openConnection() as HttpURLConnection
			httpCon.connectTimeout = 8000
			httpCon.readTimeout = 8000
			// Lines are joined without separators, which JSON parsing tolerates.
			BufferedReader(InputStreamReader(httpCon.getInputStream())).use({ reader ->
				for (str in reader.lineSequence())
				{
					sb.append(str)
				}
			})
			
			val jobj = JSONObject(sb.toString())
			// A missing key yields 0, so no prompt appears while the current version is
			// non-negative.
			val ver = jobj.optLong("androidVer")
			val downloadUrl = jobj.optString("androidUrl")
			val force = jobj.optInt("androidForce")
			// Only exactly 1 forces the update; missing or other values do not.
			val forced = force == 1
			val currentVer = activity.currentVersionCode()
			if (currentVer < ver)
			{
				activity.runOnUiThread(UpdatePrompt(activity, forced, downloadUrl))
			}
		}
		catch (e: Exception)
		{
			e.printStackTrace()
		}
		finally
		{
			// Stays null if the URL or openConnection threw.
			if (httpCon != null)
			{
				httpCon.disconnect()
			}
		}
	}
}
