/*
 * Downloads an APK from a base URL plus file name and hands it to the system package installer,
 * showing a horizontal progress dialog meanwhile. Constructing the object starts everything: it
 * sets up the dialog, then runs an AsyncTask that streams the file to app files storage or
 * external storage depending on API level. When the task ends, onPostExecute closes the dialog and
 * either launches the installer (if bytes arrived) or shows a failure toast. In both cases it then
 * posts message 0 to the caller's handler after two seconds. The context must be able to show a
 * dialog, and construction must happen on a thread where an AsyncTask may start.
 */
package norsaria.driver.mobileapp.manager;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import norsaria.driver.mobileapp.R;

public class UpdateManager
{
	private static final String TAG = "UpdateManager";

	/**
	 * Resolved once at class load from the shared external storage root; used only below API 24.
	 */
	private static final String APK_PATH = Environment.getExternalStorageDirectory().toString();

	private Context m_context;
	private Handler m_handler;
	private ProgressDialog m_dlg_progress;

	private String m_apk_url;
	private String m_apk_name;

	/**
	 * Set by the background task and read in onPostExecute once the task has finished.
	 */
	private File outputFile;

	public UpdateManager( Context _context, String _apk_url, String _apk_name, Handler _handler )
	{
		m_context = _context;
		m_apk_url = _apk_url;
		m_apk_name = _apk_name;
		m_handler = _handler;

		setupProgressDialog();

		startDownload();
	}

	private void startDownload()
	{
		final DownloadTask task = new DownloadTask();
		// The URL is the base and the name joined by a slash; for example, base .../apk and name
		// app.apk give .../apk/app.apk.
		task.execute( m_apk_url + "/" + m_apk_name );
	}

	private void showDownloadFailToast()
	{
		Toast.makeText( m_context, R.string.auto_update_down_fail, Toast.LENGTH_LONG ).show();
	}
	
	private void showInstallFailToast()
	{
		Toast.makeText( m_context, R.string.auto_update_install_fail, Toast.LENGTH_LONG ).show();
	}
	
	//다운로드 진행정황을 보여주는 프로그레스다이알로그를 창조한다.
	private void setupProgressDialog()
	{
		m_dlg_progress = new ProgressDialog( m_context );
		m_dlg_progress.setTitle( R.string.auto_update_title );
		m_dlg_progress.setMessage( m_context.getString( R.string.auto_update_msg ) );
		m_dlg_progress.setIcon(R.drawable.ic_file);
		m_dlg_progress.setIndeterminate( false );
		m_dlg_progress.setMax( 100 );
		m_dlg_progress.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );
		m_dlg_progress.setCancelable( false );

	}
	
	//다운로드완료한 APK파일을 인초롤창조를 진행한다.
	private void launchInstaller( File file )
	{
		Intent installIntent = new Intent( Intent.ACTION_VIEW );
		installIntent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK );

		// From API 24 a file URI cannot be shared with another app, so a FileProvider content URI
		// with a read grant is used; the authority must match the app's declared provider.
		if ( 24 <= Build.VERSION.SDK_INT )
		{
			Uri contentUri = FileProvider.getUriForFile( m_context, "callgo.norsaria.driver.mobileapp.provider", file );

			installIntent.setDataAndType( contentUri, "application/vnd.android.package-archive" );
			installIntent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
		}
		else
		{
			installIntent.setDataAndType( Uri.fromFile( file ), "application/vnd.android.package-archive" );
		}

		// An immutable PendingIntent starts the installer activity; if the intent was cancelled,
		// the install failure toast is shown instead.
		PendingIntent pendingIntent = PendingIntent.getActivity( m_context, 0, installIntent, PendingIntent.FLAG_IMMUTABLE );

		try
		{
			pendingIntent.send();
		}
		catch ( PendingIntent.CanceledException e )
		{
			showInstallFailToast();
		}
	}

	//다운로드작업은 백그라운드 쓰레드에서 처리하고
	//UI쓰레드에서 프로그레스다이알로그를 갱신한다.
	private class DownloadTask extends AsyncTask< String, Integer, Integer >
	{
		@Override
		public void onPreExecute()
		{
			m_dlg_progress.show();
		}

		/**
		 * Held as fields so the finally block can close whichever streams were opened.
		 */
		InputStream inputStream;
		OutputStream outputStream;

		@Override
		public Integer doInBackground( String... sUrl )
		{
			// Zero doubles as the failure result, which onPostExecute treats as a failed download.
			if ( 0 == sUrl.length )
			{
				return 0;
			}

			int nCurDownloadLength = 0;

			try
			{
				URL url = new URL( sUrl[0] );

				URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument( url.openConnection() );

				connection.connect();

				//다운로드하려는 파일크기
				int contentLength = connection.getContentLength();

				// From API 24 the file goes to the app's private files directory; earlier versions
				// write it to the external storage root.
				if ( 24 <= Build.VERSION.SDK_INT )
				{
					File apkPath = m_context.getFilesDir();

					outputFile = new File( apkPath, m_apk_name );
				}
				else
				{
					outputFile = new File( APK_PATH + "/" + m_apk_name );
				}

				//있는 APK 파일을 지운다.
				if ( outputFile.exists() )
				{
					outputFile.delete();
				}

				inputStream = new BufferedInputStream( connection.getInputStream() );
				//파일을 열기
				outputStream = new FileOutputStream( outputFile );

				//1024바이트씩 읽어들이기 위한 변수설정
				byte data[] = new byte[1024];

				//1024바이트씩 읽어서 파일에 써넣기
				int count;
				while ( ( count = inputStream.read( data ) ) != -1 )
				{
					//다운로드를 중단한경우 0을 돌려주고 파일을 닫는다.
					if ( isCancelled() )
					{
						inputStream.close();
						return 0;
					}

					//파일에 써넣는다.
					nCurDownloadLength += count;
					// getContentLength gives -1 when the size is unknown, and no progress is
					// published then. Multiplying in long keeps 100 times a count above about 21
					// MB from overflowing int; for example, 5,000,000 of 20,000,000 bytes
					// publishes 25.
					if ( contentLength > 0 )
					{
						//총 길이에 대한 백분률을 계산하여 프로그레스바에 대입한다.
						publishProgress( (int) ( ( nCurDownloadLength * 100L ) / contentLength ) );
					}
					outputStream.write( data, 0, count );
				}

				outputStream.flush();

			}
			catch ( Exception e )
			{
				// Any failure while connecting, opening the file or copying returns 0, and the
				// finally block still closes the streams.
				return 0;
			}
			finally
			{
				if ( null != inputStream )
				{
					try
					{
						inputStream.close();
					}
					catch ( IOException e )
					{
						e.printStackTrace();
					}
				}

				if ( null != outputStream )
				{
					try
					{
						outputStream.close();
					}
					catch ( IOException e )
					{
						e.printStackTrace();
					}
				}
			}

			// A finished download of zero bytes also returns 0 and so counts as a failure.
			return nCurDownloadLength;
		}

		@Override
		public void onPostExecute( Integer result )
		{
			m_dlg_progress.dismiss();

			if ( result > 0 )
			{
				// 다운로드가 완료되면 AutoInstaller 를 호출한다.
				launchInstaller( outputFile );
			}
			else
			{
				showDownloadFailToast();
			}

			// Success and failure both notify the handler, with what set to 0.
			if ( null != m_handler )
			{
				// 2 s
				m_handler.sendEmptyMessageDelayed( 0, 2000 );
			}
		}

		@Override
		public void onProgressUpdate( Integer... progress )
		{
			// Runs on the UI thread with the percentage from publishProgress, from 0 to 100 to
			// match setMax.
			m_dlg_progress.setProgress( progress[0] );
		}
	}
}
