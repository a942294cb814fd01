/*
 * Static helpers for a driver app: packing and unpacking little-endian binary messages, formatting
 * distances, money, phone numbers and dates, and Android device, permission, notification and
 * bitmap chores. The overloads that take an int[] keep a shared cursor in element 0 and advance it
 * as they read or write, so a message must be read back with the same sequence of calls, in the
 * same order, that wrote it. Strings travel as a 4-byte length followed by their bytes, optionally
 * XOR-masked. Coordinates travel as ints offset from 33 and 125 degrees and scaled by a million,
 * converted by getCryptLat/getCryptLng and back by getGeoLat/getGeoLng. Day values are packed as
 * yyyyMMdd ints by formatIntDate, and checkDiffByDay and getDiffByDay parse that form back.
 */
package norsaria.driver.mobileapp.tsutility;

import android.Manifest;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import androidx.annotation.ColorInt;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.naver.maps.geometry.LatLng;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.model.ModelNotification;
import norsaria.driver.mobileapp.object.ObjKeyStringPair;
import norsaria.driver.mobileapp.object.ObjKeyStringPairList;
import norsaria.driver.mobileapp.object.ObjLoginInfoHttp;
import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.service.BackgroundService;
import norsaria.driver.mobileapp.ui.OrderBaechaActivity;
import norsaria.driver.mobileapp.ui.OrderDetailActivity;
import norsaria.driver.mobileapp.ui.assign.AssignActivity;
import norsaria.driver.mobileapp.ui.base.BaseActivity;
import norsaria.driver.mobileapp.ui.map_control.ControlMapActivity;
import norsaria.driver.mobileapp.ui.mapv2.MapActivity;
import norsaria.driver.mobileapp.ui.route.MapRouteActivity;

public class TsUtil
{
	/**
	 * Used in place of Math.PI when getComparePositionRange converts a latitude to radians.
	 */
	public static final double PI = 3.1415926538979;
	/**
	 * Multiplier that getComparePositionRange applies to a difference in degrees; along the x axis
	 * it is scaled down by the cosine of the latitude.
	 */
	public static final double EQUATOR = 111317.0997;

	/**
	 * Ray-casting step for isPointInPolygon: reports whether a ray cast from point toward
	 * increasing longitude crosses the edge v1-v2, with latitude as y and longitude as x.
	 */
	private static boolean isRayCrossingEdge( LatLng point, LatLng v1, LatLng v2 )
	{
		double py = point.latitude;
		double px = point.longitude;
		double y1 = v1.latitude;
		double x1 = v1.longitude;
		double y2 = v2.latitude;
		double x2 = v2.longitude;

		// Edges lying wholly above, wholly below, or wholly to the left of the point cannot meet
		// the ray.
		if( y1 > py && y2 > py ) return false;
		if( y1 < py && y2 < py ) return false;
		if( x1 < px && x2 < px ) return false;

		// A vertical edge would make the slope divide by zero, so it crosses exactly when it lies
		// to the right of the point.
		if( x1 == x2 ) return x1 > px;
		// Solves the edge's line y = m*x + offset for x at the point's latitude; the ray crosses
		// only if that x is to the right of the point.
		double m = ( y1 - y2 ) / ( x1 - x2 );
		double offset = y1 - m * x1;
		double xIntersection = ( py - offset ) / m;

		return xIntersection > px;
	}

	/**
	 * Builds a right-aligned String.format pattern; for example, 3 gives "%3s".
	 */
	private static String buildPaddedFormat(int digits)
	{
		return "%"+digits+"s";
	}

	/**
	 * Parses both ints as yyyyMMdd days and returns true when they are at most _nDiffDat whole
	 * days apart in either direction; two values three days apart give diffDay 3. An unparsable
	 * value returns false.
	 */
	public static boolean checkDiffByDay(int _nBeginTimeStamp, int _nEndTimeStamp, int _nDiffDat)
	{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		Date begin = null;
		Date end = null;

		try {
			begin = formatter.parse(String.valueOf(_nBeginTimeStamp));
			end = formatter.parse(String.valueOf(_nEndTimeStamp));

			// Dividing by the number of milliseconds in a day truncates the result, and Math.abs
			// makes the argument order irrelevant.
			long diffDay = Math.abs((begin.getTime() - end.getTime()) / (24 * 60 * 60 * 1000));

			if(diffDay > _nDiffDat) {
				return false;
			} else {
				return true;
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Returns true only when every listed permission is already granted; an empty list also
	 * returns true. Otherwise it requests just the missing ones and returns false, and the outcome
	 * arrives later through the activity's permission-result callback tagged with _callback_id.
	 */
	public static boolean checkRequestPermissions( BaseActivity _context, int _callback_id, ArrayList<String> _permissions )
	{
		if( null == _context ) return false;

		List<String> arrayRequestPermission = new ArrayList<>();

		for (int i = 0; i < _permissions.size(); i++)
		{
			if (ContextCompat.checkSelfPermission( _context, _permissions.get(i)) != PackageManager.PERMISSION_GRANTED)
			{
				arrayRequestPermission.add(_permissions.get(i));
			}
		}

		if (false == arrayRequestPermission.isEmpty())
		{
			ActivityCompat.requestPermissions( _context, arrayRequestPermission.toArray(new String[arrayRequestPermission.size()]), _callback_id );
			return false;
		}

		return true;
	}

	/**
	 * Keeps the top maxHeight rows of the image at full width; an image that is already short
	 * enough is returned unchanged.
	 */
	public static Bitmap cropMaxHeightBitmap(Bitmap image, int maxHeight) {

		if (image.getHeight() <= maxHeight) {
			return image;
		}

		Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(), maxHeight);

		// The source is recycled once a new bitmap exists, so the caller must use only the
		// returned bitmap afterwards.
		if (resizedBitmap != image) {
			image.recycle();
		}
		return resizedBitmap;
	}

	/**
	 * Reads 8 bytes at _offset, least significant byte first, as raw double bits; this is the
	 * counterpart of setByteWithDouble and does not move any cursor.
	 */
	public static double doubleFromByte( byte[] _barr_double, int _offset )
	{
		long len = 0;
		for( int i = 0; i < 8; ++i )
		{
			// Masking with 0xFFL before shifting stops a negative byte from sign-extending over
			// the higher bytes.
			len |= ( _barr_double[ _offset + i ] & 0xFFL ) << ( 8 * i );
		}

		return Double.longBitsToDouble( len );
	}

	/**
	 * -1 is the value getDistance returns on failure, and it maps to an empty string. 1000 or more
	 * is shown in km with two decimals (1234 gives "1.23km"); anything smaller is shown in whole
	 * metres.
	 */
	public static String formatDistance(int _distance)
	{
		if( -1 == _distance )
		{
			return "";
		}
		else if( 1000 <= _distance )
		{
			return String.format("%.2f",(float)((float)_distance / 1000.0)) + "km";
		}

		return _distance + "m";
	}

	/**
	 * Same rules as formatDistance but with a bare "k" suffix, so 1234 gives "1.23k".
	 */
	public static String formatDistanceShort(int _distance)
	{
		if( -1 == _distance )
		{
			return "";
		}
		else if( 1000 <= _distance )
		{
			return String.format("%.2f",(float)((float)_distance / 1000.0)) + "k";
		}

		return _distance + "m";
	}

	/**
	 * At most two fraction digits with trailing zeros dropped, so 3.10f gives "3.1" and 2.0f gives
	 * "2".
	 */
	public static String formatFloat(float number)
	{
		DecimalFormat df = new DecimalFormat("#.##");
		return df.format(number);
	}

	/**
	 * Packs today's local date as yyyyMMdd; for example, month 3 and day 7 contribute 307 to the
	 * result. Calendar.MONTH is zero-based, hence the +1.
	 */
	public static int formatIntDate()
	{
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DATE);

		return year * 10000 + month * 100 + day;
	}

	/**
	 * Same packing as formatIntDate, for the day three days before today; Calendar.add carries the
	 * change across month and year boundaries.
	 */
	public static int formatIntDate3()
	{
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -3);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DATE);

		return year * 10000 + month * 100 + day;
	}

	/**
	 * Groups digits in the default locale's style, so 1234567 becomes "1,234,567" in locales that
	 * group with commas.
	 */
	public static String formatMoney( int _money )
	{
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMaximumFractionDigits( 3 );

		return nf.format( _money );
	}

	/**
	 * Strips dashes and spaces, then inserts dashes by length: 11 digits such as 01012345678
	 * become 010-1234-5678, 0212345678 becomes 02-1234-5678, and 8 digits such as 15881234 become
	 * 1588-1234. Null, blank input and lengths outside 5 to 12 return an empty string.
	 */
	public static String formatTelNo( String _tel_num )
	{
		if( null == _tel_num ) return "";
		if( false == isEmptyString( _tel_num ) )
		{
			_tel_num = _tel_num.replace( "-", "" ).replace( " ", "" );
			int nLen = _tel_num.length();

			if( 13 > nLen && 8 < nLen )
			{
				String formattedStringNumber = "";
				// A "02" prefix keeps a two-digit area code, a "050" prefix keeps four digits, and
				// every other number keeps three.
				if( _tel_num.substring( 0, 2 ).equalsIgnoreCase( "02" ) )
				{
					formattedStringNumber = _tel_num.substring( 0, 2 ) + "-" + _tel_num.substring( 2, nLen );
				}
				else if( _tel_num.substring( 0, 3 ).equalsIgnoreCase( "050" ) )
				{
					formattedStringNumber = _tel_num.substring( 0, 4 ) + "-" + _tel_num.substring( 4, nLen );
				}
				else
				{
					// The middle part is three digits for 10-digit numbers and four otherwise, and
					// the last four digits are appended with no dash; the return below cuts those
					// four digits off again and re-attaches them after a dash.
					formattedStringNumber = _tel_num.substring( 0, 3 ) + "-" + _tel_num.substring( 3, ( nLen == 10 ? 6 : 7 ) ) + _tel_num.substring( nLen - 4, nLen );
				}

				return formattedStringNumber.substring( 0, formattedStringNumber.length() - 4 ) + "-" + _tel_num.substring( nLen - 4, nLen );
			}
			else if( 8 >= nLen && 4 < nLen )
			{
				// A 7-digit number splits 3+4 (1234567 gives 123-4567); other lengths take the
				// first four digits and the last four.
				return _tel_num.substring( 0, ( nLen == 7 ? 3 : 4 ) ) + "-" + _tel_num.substring( nLen - 4, nLen );
			}
		}
		return "";
	}

	/**
	 * Decodes Base64 and builds the string with the platform default charset; null or empty input
	 * yields "".
	 */
	public static String getBase64decode( String _base_data )
	{
		if( null == _base_data || 0 == _base_data.length() ) return "";

		return new String( Base64.decode( _base_data, Base64.DEFAULT ) );
	}

	public static String getBase64encode( String _base_data )
	{
		if( null == _base_data || 0 == _base_data.length() ) return "";

		// Base64.DEFAULT inserts line breaks into long output, and they are stripped here so the
		// result is a single line.
		return Base64.encodeToString( _base_data.getBytes(), Base64.DEFAULT ).replace( " ", "" ).replace( "\n", "" );
	}

	/**
	 * Flat-earth distance estimate: yy values are latitudes and xx values are longitudes in
	 * degrees. For yy1 = 0 and a longitude difference of 0.01, dXEquator is about 111317 and the
	 * result is about 1113.17.
	 */
	public static float getComparePositionRange(double xx1, double yy1, double xx2, double yy2)
	{
		double dRadian = PI * yy1 / 180;
		// Lines of longitude converge toward the poles, so the x scale shrinks by the cosine of
		// the starting latitude.
		double dXEquator = (float)(Math.cos(dRadian) * EQUATOR);

		double dDiffXPos = (xx2 - xx1) * dXEquator;
		double dDiffYPos = (yy2 - yy1) * EQUATOR;

		float fDist = (float)Math.sqrt(dDiffXPos * dDiffXPos + dDiffYPos * dDiffYPos);

		return fDist;
	}

	public static long getCurrentTimeStamp()
	{
		return System.currentTimeMillis();
	}

	/**
	 * Seconds since the epoch, narrowed to int; getTimeStampToDateTime(int) expects this unit.
	 */
	public static int getCurrentTimeStampSecond()
	{
		return (int)(System.currentTimeMillis() / 1000);
	}

	/**
	 * Six digits (two-digit year), unlike the eight-digit int built by formatIntDate.
	 */
	public static String getDateYYMMdd()
	{
		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();
		String strNowDate = new SimpleDateFormat("yyMMdd").format(date);

		return strNowDate;
	}

	/**
	 * Returns "" when READ_PHONE_STATE is not granted; otherwise it concatenates the device id and
	 * the SIM serial number.
	 */
	public static String getDeviceAuthCode(Context _context)
	{
		TelephonyManager tm = (TelephonyManager) _context.getSystemService(Context.TELEPHONY_SERVICE);
		StringBuilder sb = new StringBuilder();

		if( PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission( _context, Manifest.permission.READ_PHONE_STATE)) {
			return "";
		}

		sb.append(tm.getDeviceId());
		sb.append(tm.getSimSerialNumber());

		return sb.toString();
	}

	public static String getDevicePhoneModel()
	{
		return Build.MODEL;	//기종
	}

	/**
	 * Returns a local number that starts with 010, or "" when neither phone permission is granted,
	 * when no number is available, when the number has another prefix, or when any call throws.
	 */
	public static String getDevicePhoneNumber( Context _context )
	{
		String devicePhoneNumber = "";
		try{
			TelephonyManager telephony = (TelephonyManager)_context.getSystemService( Context.TELEPHONY_SERVICE );

			// Either READ_PHONE_NUMBERS or READ_PHONE_STATE is enough; the method gives up only
			// when both are missing.
			if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission( _context, Manifest.permission.READ_PHONE_NUMBERS) &&
				PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission( _context, Manifest.permission.READ_PHONE_STATE)) {
				return "";
			}
			devicePhoneNumber = telephony.getLine1Number();
			if( false == isEmptyString( devicePhoneNumber ) )
			{
				// Rewrites the +82 country prefix as a leading 0, so +821012345678 becomes
				// 01012345678 before the prefix test.
				devicePhoneNumber = devicePhoneNumber.replace( "+82", "0" );
				// A number shorter than three characters throws here, and the catch below turns
				// that into "".
				String szFrontNum = devicePhoneNumber.substring( 0, 3 );
				if( szFrontNum.equals( "010" ) ) return devicePhoneNumber;

				return "";
			}
		}catch( Exception e ) {
			devicePhoneNumber = "";
		}

		// getLine1Number may return null, which skips the block above and is normalised here.
		if(devicePhoneNumber == null) {
			devicePhoneNumber = "";
		}

		return devicePhoneNumber;
	}

	/**
	 * Returns a UUID that is stable across calls: the first call derives it and stores it in
	 * private preferences, and later calls read the stored string back.
	 */
	public static UUID getDeviceUUID( Context _context )
	{
		final SharedPreferences preferences = _context.getSharedPreferences("callgo.norsaria.driver.mobileapp", Context.MODE_PRIVATE);
		final String id = preferences.getString(_context.getString(R.string.key_device_uuid), null);

		UUID uuid = null;
		if (id != null)
		{
			uuid = UUID.fromString(id);
		}
		else
		{
			try
			{
				final String strDeviceID = Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID);

				// For any ANDROID_ID other than the fixed value compared here, a name-based UUID
				// of that ID is used, so the same ID always gives the same UUID.
				if (!"9774d56d682e549c".equals(strDeviceID))
				{
					uuid = UUID.nameUUIDFromBytes(strDeviceID.getBytes("utf8"));
				}
				else
				{
					// On this branch a missing READ_PHONE_STATE permission returns null and stores
					// nothing, so a later call tries again.
					if( PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission( _context, Manifest.permission.READ_PHONE_STATE)) {
						return null;
					}
					final String device_id = ((TelephonyManager) _context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
					// When there is no device id either, a random UUID is used; it stays stable
					// only because it is persisted below.
					uuid = device_id != null ? UUID.nameUUIDFromBytes(device_id.getBytes("utf8")) : UUID.randomUUID();
				}
			}
			catch (UnsupportedEncodingException e)
			{
				throw new RuntimeException(e);
			}

			// Write the value out to the preferences
			preferences.edit().putString(_context.getString(R.string.key_device_uuid), uuid.toString()).commit();
		}

		return uuid;
	}

	/**
	 * Signed number of whole days from end to begin, with both given as yyyyMMdd. The result is
	 * positive when begin is the later day and truncated toward zero.
	 */
	public static long getDiffByDay(long _nBeginTimeStamp, long _nEndTimeStamp)
	{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		Date begin = null;
		Date end = null;

		try {
			begin = formatter.parse(String.valueOf(_nBeginTimeStamp));
			end = formatter.parse(String.valueOf(_nEndTimeStamp));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return ((begin.getTime() - end.getTime()) / (24 * 60 * 60 * 1000));
	}

	/**
	 * Distance in metres from Location.distanceBetween, truncated to an int. -1 signals a failure,
	 * which formatDistance renders as an empty string.
	 */
	public static int getDistance( double _latitude_src, double _longitude_src, double _latitude_dst, double _longitude_dst )
	{
		try
		{
			float[] dist = new float[3];
			Location.distanceBetween(_latitude_src, _longitude_src, _latitude_dst, _longitude_dst, dist);

			return (int) dist[0];
		}
		catch( Exception e )
		{
			return -1;
		}
	}

	/**
	 * The package-ready flag takes priority over the after-assignment flag; 0 means neither is set
	 * and no drawable should be shown.
	 */
	public static int getExtraFlagImage(int _extra_flag)
	{
		if( 0 < ( ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY.getValue() & _extra_flag ) )
		{
			return R.drawable.ic_food_ready;
		}
		else if( 0 < ( ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_FOOD_AFTER_BAECHA.getValue() & _extra_flag ) )
		{
			return R.drawable.ic_food_after;
		}

		return 0;
	}

	/**
	 * Inverse of getCryptLat: 4500000 gives 4.5 + 33.0 = 37.5.
	 */
	public static double getGeoLat( int _place_y )
	{
		return Double.parseDouble( String.valueOf( (_place_y / 1000000.0) + 33.0) );
	}

	/**
	 * Inverse of getCryptLng: 2000000 gives 2.0 + 125.0 = 127.0.
	 */
	public static double getGeoLng( int _place_x )
	{
		return Double.parseDouble( String.valueOf( (_place_x / 1000000.0) + 125.0) );
	}

	/**
	 * Little-endian layout: driverId, pictureType, the MIME length and its bytes, then the picture
	 * length and its bytes. With a 100-byte picture the buffer is 8 + 104 + 8 = 120 bytes. A null
	 * picture is sent with length 0.
	 */
	public static byte[] getImageHttpPostData( int driverId, int pictureType, byte[] _picture_data )
	{
		int nPictureLen = 0;
		int nMimeLen = 0;

		if( null != _picture_data ) nPictureLen = _picture_data.length;

		byte[] barrPictureMime = "jpeg".getBytes();
		if( null != barrPictureMime ) nMimeLen = barrPictureMime.length;

		int nTotalLen = 8 + (4 + nPictureLen) + (4 + nMimeLen);
		byte[] upload_buf = new byte[nTotalLen];
		// One-element array used as a mutable cursor that setByteWithInt advances by 4 on each
		// call.
		int[] nPos = new int[1];
		nPos[0] = 0;
		setByteWithInt(upload_buf, nPos, driverId );
		setByteWithInt(upload_buf, nPos, pictureType );

		setByteWithInt(upload_buf, nPos, nMimeLen );
		if( 0 < nMimeLen )
		{
			System.arraycopy( barrPictureMime, 0, upload_buf, nPos[0], nMimeLen );
			nPos[0] += nMimeLen;
		}

		setByteWithInt( upload_buf, nPos, nPictureLen );
		if( 0 < nPictureLen )
		{
			System.arraycopy( _picture_data, 0, upload_buf, nPos[0], nPictureLen );
			nPos[0] += nPictureLen;
		}

		return upload_buf;
	}

	/**
	 * Mode 1 replaces the dong address with the do address when the latter is not blank, and mode
	 * 2 appends it, giving "A / B". Any other mode, or a blank do address, leaves the dong address
	 * as it is.
	 */
	public static String getLocateAddress( int _use_reverse_geocode, String _loca_address_dong, String _loca_address_do )
	{
		String strResultAddress = _loca_address_dong;

		switch( _use_reverse_geocode )
		{
			case 1:
			{
				if( false == TsUtil.isEmptyString( _loca_address_do ) )
				{
					strResultAddress = _loca_address_do;
				}
			}
			break;

			case 2:
			{
				if( false == TsUtil.isEmptyString( _loca_address_do ) )
				{
					strResultAddress += " / " + _loca_address_do;
				}
			}
			break;
		}

		return strResultAddress;
	}

	public static String getLocationResultTitle( Context _context, List<Location> _locations)
	{
		// Pluralised count from resources followed by the current date and time in the default
		// locale format.
		String s = _context.getResources().getQuantityString( R.plurals.num_locations_reported, _locations.size(), _locations.size() ) + ": " + DateFormat.getDateTimeInstance().format(new Date());

		return s;
	}

	/**
	 * Returns the same class whatever the argument; the two methods below behave the same way.
	 */
	public static Class getMapClass( int _nType )
	{
		return MapActivity.class;
	}

	public static Class getMapControlClass( int nDLableMapTYPE)
	{
		return ControlMapActivity.class;
	}

	public static Class getMapMarkerClass( int nDLableMapTYPE)
	{
		return MapRouteActivity.class;
	}

	/**
	 * Bit 0 of option or a forced assignment sends the user to an order screen, chosen by
	 * isAssign; otherwise the user goes to the assignment screen.
	 */
	public static Class getOrderClass(int option, int assignForce, boolean isAssign)
	{
		if( 0 < ( option & 1 ) || 1 == assignForce ) {

			if (isAssign)
				return OrderBaechaActivity.class;
			else
				return OrderDetailActivity.class;
		}
		else
		{
			return AssignActivity.class;
		}
	}

	/**
	 * Like getImageHttpPostData but with a length-prefixed name before the MIME field. A 6-byte
	 * name, "jpeg" and a 100-byte picture give 8 + 10 + 8 + 104 = 130 bytes. The name is encoded
	 * with the default charset.
	 */
	public static byte[] getOrderDoneImageHttpPostData( int driverId, int pictureType, String _name, byte[] _picture_data )
	{
		int nPictureLen = 0;
		int nNameLen = 0;
		int nMimeLen = 0;

		if( null != _picture_data ) nPictureLen = _picture_data.length;

		byte[] barrPictureName = _name.getBytes();
		if( null != barrPictureName ) nNameLen = barrPictureName.length;

		byte[] barrPictureMime = "jpeg".getBytes();
		if( null != barrPictureMime ) nMimeLen = barrPictureMime.length;

		int nTotalLen = 8 + (4 + nNameLen) + (4 + nMimeLen) + (4 + nPictureLen);
		byte[] upload_buf = new byte[nTotalLen];
		int[] nPos = new int[1];
		nPos[0] = 0;
		setByteWithInt(upload_buf, nPos, driverId );
		setByteWithInt(upload_buf, nPos, pictureType );

		setByteWithInt(upload_buf, nPos, nNameLen );
		if( 0 < nNameLen )
		{
			System.arraycopy( barrPictureName, 0, upload_buf, nPos[0], nNameLen );
			nPos[0] += nNameLen;
		}

		setByteWithInt(upload_buf, nPos, nMimeLen );
		if( 0 < nMimeLen )
		{
			System.arraycopy( barrPictureMime, 0, upload_buf, nPos[0], nMimeLen );
			nPos[0] += nMimeLen;
		}

		setByteWithInt(upload_buf, nPos, nPictureLen );
		if( 0 < nPictureLen )
		{
			System.arraycopy( _picture_data, 0, upload_buf, nPos[0], nPictureLen );
			nPos[0] += nPictureLen;
		}

		return upload_buf;
	}

	/**
	 * Current time moved one month ahead, in milliseconds. Calendar is lenient by default, so
	 * pushing December to month index 12 rolls the date into January of the next year.
	 */
	public static long getTimeSecond()
	{
		Calendar cal = Calendar.getInstance();
		cal.set( Calendar.MONTH,  cal.get(Calendar.MONTH) + 1);
		return cal.getTimeInMillis();
	}

	/**
	 * Takes seconds, unlike the long overload, which takes milliseconds.
	 */
	public static String getTimeStampToDateTime( int timestamp )
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat( "HH:mm" );
		Date date = new Date( (long)timestamp * 1000L ); // *1000 is to convert seconds to milliseconds

		return dateFormat.format( date );
	}

	public static String getTimeStampToDateTimeLong( int timestamp )
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = new Date( (long)timestamp * 1000L ); // *1000 is to convert seconds to milliseconds

		return dateFormat.format( date );
	}

	/**
	 * Local midnight of today in epoch seconds. The set call leaves the millisecond field
	 * untouched, but dividing by 1000 drops it.
	 */
	public static int getTodayStartTimeStampSecond()
	{
		Calendar cal = Calendar.getInstance( );
		cal.set( cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0 );
		return (int)( cal.getTimeInMillis() / 1000 );
	}

	/**
	 * Decodes as UTF-8; null, empty input or an unsupported encoding returns "".
	 */
	public static String getURLDecode( String _base_data)
	{
		if( null == _base_data || 0 == _base_data.length() ) return "";

		try
		{
			return URLDecoder.decode( _base_data, "utf-8" );
		}
		catch( UnsupportedEncodingException e )
		{
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Encodes as UTF-8 form data, so spaces become "+"; null or empty input returns "".
	 */
	public static String getURLEncode( String _base_data )
	{
		if( null == _base_data || 0 == _base_data.length() ) return "";

		try
		{
			return URLEncoder.encode(_base_data, "utf-8");
		}
		catch( UnsupportedEncodingException e )
		{
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Returns 0 when the package info cannot be found; getVersionName returns "" in the same case.
	 */
	public static int getVersionCode( Context _context )
	{
		String strPackageName = _context.getApplicationInfo().packageName;

		try
		{
			return _context.getPackageManager().getPackageInfo( strPackageName, 0 ).versionCode;
		}
		catch( PackageManager.NameNotFoundException e )
		{
			return 0;
		}
	}

	public static String getVersionName( Context _context )
	{
		String strPackageName = _context.getApplicationInfo().packageName;

		try
		{
			return _context.getPackageManager().getPackageInfo( strPackageName, 0 ).versionName;
		}
		catch( PackageManager.NameNotFoundException e )
		{
			return "";
		}
	}

	/**
	 * Reads 4 bytes at _offset, least significant byte first, without moving any cursor. The masks
	 * drop the sign extension of each shifted byte, so bytes 0x01, 0x02, 0x00, 0x00 give 513.
	 */
	public static int intFromByte( byte[] _barr_double, int _offset )
	{
		int len = 0;
		len |= ( _barr_double[ _offset + 0 ] & 0xFF );
		len |= ( _barr_double[ _offset + 1 ] << 8 & 0xFF00 );
		len |= ( _barr_double[ _offset + 2 ] << 16 & 0xFF0000 );
		len |= ( _barr_double[ _offset + 3 ] << 24 & 0xFF000000 );

		return len;
	}

	/**
	 * Returns 0 for null or non-numeric text, so a genuine "0" cannot be told apart from a
	 * failure.
	 */
	public static int intFromString( String _string )
	{
		if( null == _string ) return 0;

		try
		{
			return Integer.parseInt( _string );
		}
		catch( Exception e )
		{
			return 0;
		}
	}

	/**
	 * Returns true only when the package manager knows the package name.
	 */
	public static boolean isAppInstalled( Context _context, String _package_name )
	{
		PackageManager pm = _context.getPackageManager();
		boolean app_installed = false;
		try
		{
			pm.getPackageInfo( _package_name, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		}
		catch( PackageManager.NameNotFoundException e )
		{
			e.printStackTrace();

			app_installed = false;
		}

		return app_installed;
	}

	public static boolean isContainsString(String _big_string, String _small_srtring)
	{
		// Returns false when either string is null or the larger one is blank; otherwise it
		// performs a plain substring test.
		if( null == _big_string || null == _small_srtring || 0 == _big_string.length() || 0 == _big_string.trim().length() || false == _big_string.contains( _small_srtring ) ) return false;

		return true;
	}

	/**
	 * Whitespace-only strings count as empty, as do null and "".
	 */
	public static boolean isEmptyString( String _string )
	{
		if( null == _string ) return true;

		if( 0 == _string.length() || 0 == _string.trim().length() )
		{
			return true;
		}

		return false;
	}

	/**
	 * Returns true when any of the build properties tested here matches a value typical of an
	 * emulator.
	 */
	public static boolean isEmulator() {
		boolean checkProperty = Build.FINGERPRINT.startsWith("generic")
				|| Build.FINGERPRINT.startsWith("unknown")
				|| Build.MODEL.contains("google_sdk")
				|| Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for x86")
				|| Build.MANUFACTURER.contains("Genymotion")
				|| (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
				|| "google_sdk".equals(Build.PRODUCT);

		return checkProperty;
	}

	/**
	 * Returns false when there is no active network; otherwise it reports whether that network is
	 * connected.
	 */
	public static boolean isNetworkUse( Context _context )
	{
		ConnectivityManager cm = (ConnectivityManager)_context.getSystemService( Context.CONNECTIVITY_SERVICE );

		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if( null == netInfo )
		{
			return false;
		}

		return netInfo.isConnected();
	}

	/**
	 * Accepts an optional minus sign, digits and an optional fraction with at least one digit, so
	 * "-12.5" passes while "1." and ".5" do not.
	 */
	public static boolean isNumericString( String _string )
	{
		if( _string.matches( "-?\\d+(\\.\\d+)?" ) )
		{
			return true;
		}

		return false;
	}

	/**
	 * Counts how many edges a rightward ray from tap crosses; an odd count means the point is
	 * inside.
	 */
	public static boolean isPointInPolygon(LatLng tap, ArrayList<LatLng> vertices) {
		int intersectCount = 0;
		// Only consecutive pairs are tested and the last vertex is not joined back to the first,
		// so a closed ring needs its first vertex repeated at the end of the list.
		for(int j=0; j<vertices.size()-1; j++) {
			if( isRayCrossingEdge(tap, vertices.get(j), vertices.get(j+1)) ) {
				intersectCount++;
			}
		}

		return ((intersectCount%2) == 1); // odd = inside, even = outside;
	}

	/**
	 * Returns true when BackgroundService appears among the running services reported by
	 * ActivityManager, matched by class name.
	 */
	public static boolean isServiceRunning( Context _context )
	{
		ActivityManager manager = (ActivityManager)_context.getSystemService( Context.ACTIVITY_SERVICE );
		for( ActivityManager.RunningServiceInfo service : manager.getRunningServices( Integer.MAX_VALUE ) )
		{
			if( BackgroundService.class.getName().equals( service.service.getClassName() ) )
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * 64-bit version of intFromByte with a fixed offset; the bytes are least significant first and
	 * no cursor moves.
	 */
	public static long longFromByte( byte[] _barr_double, int _offset )
	{
		long len = 0;
		for( int i = 0; i < 8; ++i )
		{
			len |= ( _barr_double[ _offset + i ] & 0xFFL ) << ( 8 * i );
		}

		return len;
	}

	/**
	 * Pads values below 10 to two characters, so 5 gives "05" and 12 gives "12".
	 */
	public static String padingZero( int _nPadNum )
	{
		String strPad = "";

		if( _nPadNum < 10 ) strPad = "0";
		strPad += String.valueOf( _nPadNum );

		return strPad;
	}

	/**
	 * Reads a 4-byte length at the cursor, then that many bytes as a string, leaving the cursor
	 * just past the string; writeStringToBinary is the counterpart.
	 */
	public static String readStringFromBinary( byte[] _recv_buf, int[] _ref_offset )
	{
		String strString = "";
		// The int[] overload of intFromByte already moves the cursor past the 4-byte length.
		int nStringLen = TsUtil.intFromByte( _recv_buf, _ref_offset );
		strString = TsUtil.stringFromByte( _recv_buf, _ref_offset[ 0 ], nStringLen );
		_ref_offset[ 0 ] += nStringLen;

		return strString;
	}

	/**
	 * Counterpart of writeStringToEncryptBinary. A length of 0 or less consumes only the 4-byte
	 * prefix and returns "".
	 */
	public static String readStringFromEncryptBinary( byte[] _recv_buf, int[] _ref_offset )
	{
		String strString = "";
		int nStringLen = TsUtil.intFromByte( _recv_buf, _ref_offset );
		if( 0 < nStringLen )
		{
			byte[] barrString = new byte[ nStringLen ];
			System.arraycopy( _recv_buf, _ref_offset[ 0 ], barrString, 0, nStringLen );

			// The mask byte is the low byte of the length, so a 300-byte string uses 44. Because
			// XOR undoes itself, applying the same key here restores the bytes.
			byte nXORKey = (byte)( nStringLen & 0x000000FF );
			for( int i = 0; i < nStringLen; i++ ) barrString[ i ] ^= nXORKey;

			strString = TsUtil.stringFromByte( barrString, 0, nStringLen );
			_ref_offset[ 0 ] += nStringLen;
		}

		return strString;
	}

	/**
	 * Scales down to maxWidth and keeps the aspect ratio, so 2000x1000 with maxWidth 1000 becomes
	 * 1000x500; narrower images are returned unchanged. The source is recycled when a new bitmap
	 * is made.
	 */
	public static Bitmap resizedMaxWidthBitmap(Bitmap image, int maxWidth) {

		if (image.getWidth() <= maxWidth) {
			return image;
		}

		double ratio = (double)image.getHeight()/(double)image.getWidth();
		int newHeight = (int)((double)maxWidth * ratio);

		Bitmap resizedBitmap =
				Bitmap.createScaledBitmap(image, maxWidth, newHeight, true);
		if (resizedBitmap != image) {
			image.recycle();
		}
		return resizedBitmap;
	}

	/**
	 * Posts a notification that opens BackgroundRunningActivity with a back stack built from its
	 * parent entries. Because the id is fixed, each call replaces the previous notification.
	 */
	public static void sendNotification(Context _context, String _notificationDetails)
	{
		final String channelId = "channel_" + _context.getPackageName();
		final int notificationID = 0; // for multiple notifications change this to a in scope variable so it increments

		// Create an intent that opens the activity from the notification
		Intent actionIntent = new Intent(_context, ModelNotification.BackgroundRunningActivity.class);
		actionIntent.putExtra("from_notification", true);

		// Build the pending intent that starts the activity
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(_context);
		stackBuilder.addParentStack(ModelNotification.BackgroundRunningActivity.class);
		stackBuilder.addNextIntent(actionIntent);
		// FLAG_UPDATE_CURRENT refreshes the extras of an existing pending intent, and
		// FLAG_IMMUTABLE is required for pending intents on recent Android versions.
		PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		// build the notification
		NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(_context);

		notificationCompatBuilder
				.setSmallIcon( R.mipmap.ic_launcher)
				.setLargeIcon( BitmapFactory.decodeResource(_context.getResources(), R.mipmap.ic_launcher) )
				.setColor(0xFFFF0000)
				.setContentTitle("Location update")
				.setContentText(_notificationDetails)
				.setContentIntent(pendingIntent);

		// Make this notification automatically dismissed when the user taps it.
		notificationCompatBuilder.setAutoCancel(true);

		NotificationManager nm = (NotificationManager)_context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Android O and later need a notification channel; creating one with an id that already
		// exists does no harm.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			nm.createNotificationChannel(new NotificationChannel(channelId, _context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
			notificationCompatBuilder.setChannelId(channelId);
		}

		// Build the notification and notify it using notification manager
		nm.notify(notificationID, notificationCompatBuilder.build());
	}

	/**
	 * Writes the raw IEEE bits least significant byte first and advances the cursor by 8;
	 * doubleFromByte reads them back.
	 */
	public static void setByteWithDouble( byte[] _barr_double, int[] _ref_offset, double _double )
	{
		long len = Double.doubleToRawLongBits( _double );
		_barr_double[ _ref_offset[ 0 ]++ ] = (byte)(len >> 0 & 0xFF);
		_barr_double[ _ref_offset[ 0 ]++ ] = (byte)(len >> 8 & 0xFF);
		_barr_double[ _ref_offset[ 0 ]++ ] = (byte)(len >> 16 & 0xFF);
		_barr_double[ _ref_offset[ 0 ]++ ] = (byte)(len >> 24 & 0xFF);
		_barr_double[ _ref_offset[ 0 ]++ ] = (byte)(len >> 32 & 0xFF);
		_barr_double[ _ref_offset[ 0 ]++ ] = (byte)(len >> 40 & 0xFF);
		_barr_double[ _ref_offset[ 0 ]++ ] = (byte)(len >> 48 & 0xFF);
		_barr_double[ _ref_offset[ 0 ]++ ] = (byte)(len >> 56 & 0xFF);
	}

	/**
	 * Writes 4 bytes least significant first and advances the cursor by 4. The caller must size
	 * the buffer, since nothing here checks the bounds.
	 */
	public static void setByteWithInt( byte[] _barr_int, int[] _ref_offset, int _int )
	{
		_barr_int[ _ref_offset[ 0 ]++ ] = (byte)( _int & 0xFF );
		_barr_int[ _ref_offset[ 0 ]++ ] = (byte)( ( _int & 0xFF00 ) >> 8 );
		_barr_int[ _ref_offset[ 0 ]++ ] = (byte)( ( _int & 0xFF0000 ) >> 16 );
		// The arithmetic shift copies the sign bit into the upper bits, but the byte cast keeps
		// only the low 8 bits, which are correct.
		_barr_int[ _ref_offset[ 0 ]++ ] = (byte)( ( _int & 0xFF000000 ) >> 24 );
	}

	/**
	 * Writes 8 bytes least significant first and advances the cursor by 8; longFromByte reads them
	 * back.
	 */
	public static void setByteWithLong( byte[] _barr_int, int[] _ref_offset, long _long )
	{
		_barr_int[ _ref_offset[ 0 ]++ ] = (byte)( _long >> 0 & 0xFF );
		_barr_int[ _ref_offset[ 0 ]++ ] = (byte)( _long >> 8 & 0xFF );
		_barr_int[ _ref_offset[ 0 ]++ ] = (byte)( _long >> 16 & 0xFF );
		_barr_int[ _ref_offset[ 0 ]++ ] = (byte)( _long >> 24 & 0xFF );
		_barr_int[ _ref_offset[ 0 ]++ ] = (byte)( _long >> 32 & 0xFF );
		_barr_int[ _ref_offset[ 0 ]++ ] = (byte)( _long >> 40 & 0xFF );
		_barr_int[ _ref_offset[ 0 ]++ ] = (byte)( _long >> 48 & 0xFF );
		_barr_int[ _ref_offset[ 0 ]++ ] = (byte)( _long >> 56 & 0xFF );
	}

	/**
	 * Writes 2 bytes least significant first and advances the cursor by 2.
	 */
	public static void setByteWithShort( byte[] _barr_int, int[] _ref_offset, short _short )
	{
		_barr_int[ _ref_offset[ 0 ]++ ] = (byte)( _short & 0xFF );
		_barr_int[ _ref_offset[ 0 ]++ ] = (byte)( ( _short & 0xFF00 ) >> 8 );
	}

	/**
	 * Appends sort options with keys 0 to 9 in a fixed order, skipping each one whose hide bit is
	 * set in _driver_app_flag; a null list is ignored.
	 */
	public static void setDataSortItem( ObjKeyStringPairList _object, int _driver_app_flag )
	{
		if( null == _object ) return;

		if( 0 >= ( ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_DATE_2_ASC.getValue() & _driver_app_flag ) )
		    _object.getList().add( new ObjKeyStringPair( 0, "접수순▲" ) );

		if( 0 >= ( ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_DATE_2_DESC.getValue() & _driver_app_flag ) )
			_object.getList().add( new ObjKeyStringPair( 1, "접수순▼" ) );

		if( 0 >= ( ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_DISTANCE.getValue() & _driver_app_flag ) )
			_object.getList().add( new ObjKeyStringPair( 2, "거리순" ) );

		if( 0 >= ( ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_GANADA_ASC.getValue() & _driver_app_flag ) )
			_object.getList().add( new ObjKeyStringPair( 3, "가나다▲ (가맹점명)" ) );

		if( 0 >= ( ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_GANADA_DESC.getValue() & _driver_app_flag ) )
			_object.getList().add( new ObjKeyStringPair( 4, "가나다▼ (가맹점명)" ) );

		if( 0 >= ( ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_URGENCY.getValue() & _driver_app_flag ) )
			_object.getList().add( new ObjKeyStringPair( 5, "긴급순" ) );

		if( 0 >= ( ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_JASA_AND_DATE_2_ASC.getValue() & _driver_app_flag ) )
			_object.getList().add( new ObjKeyStringPair( 6, "자사+접수순▲" ) );

		if( 0 >= ( ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_JASA_AND_DATE_2_DESC.getValue() & _driver_app_flag ) )
			_object.getList().add( new ObjKeyStringPair( 7, "자사+접수순▼" ) );

		if( 0 >= ( ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_JASA_AND_DISTANCE.getValue() & _driver_app_flag ) )
			_object.getList().add( new ObjKeyStringPair( 8, "자사+거리순" ) );

		if( 0 >= ( ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_JASA_AND_URGENCY.getValue() & _driver_app_flag ) )
			_object.getList().add( new ObjKeyStringPair( 9, "자사+긴급순" ) );
	}

	/**
	 * Compound |= narrows the int result back to short, so 0xFF, 0xFF gives -1.
	 */
	public static short shortFromByte( byte[] _barr_double, int _offset )
	{
		short len = 0;
		len |= ( _barr_double[ _offset + 0 ] & 0xFF );
		len |= ( _barr_double[ _offset + 1 ] << 8 & 0xFF00 );

		return len;
	}

	/**
	 * Decodes the whole array with the default charset and cuts at the first NUL, which suits
	 * fixed-size, zero-padded fields.
	 */
	public static String stringFromByte( byte[] _barr_string )
	{
		String strData = new String( _barr_string );
		int nEndOffset = strData.indexOf( "\0" );
		if( 0 <= nEndOffset )
		{
			strData = strData.substring( 0, nEndOffset );
		}

		return strData;
	}

	/**
	 * Strings no longer than _length are left-padded to that width and every space, including any
	 * that were already there, is replaced with _replace, so ("7", 3, "0") gives "007". Longer
	 * strings keep their last _length characters, so ("12345", 3, x) gives "345".
	 */
	public static String subString( String _string, int _length, String _replace )
	{
		if( _length >= _string.length() )
		{
			String strFormat = buildPaddedFormat(_length);
			_string = String.format( strFormat, _string );
			_string = _string.replace( " ", _replace );
		}
		else
		{
			_string = _string.substring( ( _string.length() - _length ), _string.length() );
		}

		return _string;
	}

	/**
	 * Writes a 4-byte length and then the raw default-charset bytes, advancing the cursor past
	 * both. The buffer must have room for 4 plus the encoded length.
	 */
	public static void writeStringToBinary( byte[] _recv_buf, int[] _ref_offset, String _string )
	{
		byte[] barrString = _string.getBytes();
		int nStringLen = barrString.length;
		TsUtil.setByteWithInt( _recv_buf, _ref_offset, nStringLen );
		System.arraycopy( barrString, 0, _recv_buf, _ref_offset[ 0 ], nStringLen );
		_ref_offset[ 0 ] += nStringLen;
	}

	public static void writeStringToEncryptBinary( byte[] _recv_buf, int[] _ref_offset, String _string )
	{
		// Null or whitespace-only input is written as an empty string, giving only a zero length
		// prefix.
		_string = TsUtil.isEmptyString( _string ) ? "" : _string;

		{
			byte[] barrString = _string.getBytes();
			int nStringLen = barrString.length;
			// The key is the low byte of the encoded length, the same rule
			// readStringFromEncryptBinary uses to unmask.
			byte nXORKey = (byte)( nStringLen & 0x000000FF );
			for( int i = 0; i < nStringLen; i++ ) barrString[ i ] ^= nXORKey;

			TsUtil.setByteWithInt( _recv_buf, _ref_offset, nStringLen );
			System.arraycopy( barrString, 0, _recv_buf, _ref_offset[ 0 ], nStringLen );
			_ref_offset[ 0 ] += nStringLen;
		}
	}

	/**
	 * Cursor form of intFromByte: reads 4 bytes at _ref_offset[0] and advances it by 4.
	 */
	public static int intFromByte( byte[] _barr_double, int[] _ref_offset )
	{
		int len = 0;
		len |= ( _barr_double[ _ref_offset[ 0 ]++ ] & 0xFF );
		len |= ( _barr_double[ _ref_offset[ 0 ]++ ] << 8 & 0xFF00 );
		len |= ( _barr_double[ _ref_offset[ 0 ]++ ] << 16 & 0xFF0000 );
		len |= ( _barr_double[ _ref_offset[ 0 ]++ ] << 24 & 0xFF000000 );

		return len;
	}

	/**
	 * Cursor form of longFromByte: reads 8 bytes and advances the cursor by 8.
	 */
	public static long longFromByte( byte[] _barr_int, int[] _ref_offset )
	{
		long len = 0;
		for( int i = 0; i < 8; ++i )
		{
			len |= ( _barr_int[ _ref_offset[ 0 ]++ ] & 0xFFL ) << ( 8 * i );
		}

		return len;
	}

	/**
	 * Cursor form of shortFromByte: reads 2 bytes and advances the cursor by 2.
	 */
	public static short shortFromByte( byte[] _barr_double, int[] _ref_offset )
	{
		short len = 0;
		len |= ( _barr_double[ _ref_offset[ 0 ]++ ] & 0xFF );
		len |= ( _barr_double[ _ref_offset[ 0 ]++ ] << 8 & 0xFF00 );

		return len;
	}

	/**
	 * Cursor form of doubleFromByte and the counterpart of setByteWithDouble: reads 8 bytes and
	 * advances the cursor by 8.
	 */
	public static double doubleFromByte( byte[] _barr_double, int[] _ref_offset )
	{
		long len = 0;
		for( int i = 0; i < 8; ++i )
		{
			len |= ( _barr_double[ _ref_offset[ 0 ]++ ] & 0xFFL ) << ( 8 * i );
		}

		return Double.longBitsToDouble( len );
	}

	/**
	 * Float variant with one decimal: 1234f gives "1.2km". Distances below 1000 are truncated to
	 * whole metres.
	 */
	public static String formatDistance(float _distance)
	{
		if( -1 == _distance )
		{
			return "";
		}
		else if( 1000 <= _distance )
		{
			return String.format( "%.1fkm", (float)(_distance / 1000) );
		}

		return (int)_distance + "m";
	}

	/**
	 * Same as the float formatDistance but with a bare "k" suffix.
	 */
	public static String formatDistanceShort(float _distance)
	{
		if( -1 == _distance )
		{
			return "";
		}
		else if( 1000 <= _distance )
		{
			return String.format( "%.1fk", (float)(_distance / 1000) );
		}

		return (int)_distance + "m";
	}

	/**
	 * Takes epoch milliseconds, unlike the int overload, which takes seconds.
	 */
	public static String getTimeStampToDateTime( long timestamp )
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat( "HH:mm" );
		Date date = new Date( timestamp );

		return dateFormat.format( date );
	}

	public static String getTimeStampToDateTimeLong( long timestamp )
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = new Date( timestamp );

		return dateFormat.format( date );
	}

	public static String stringFromByte( byte[] _barr_string, int _offset, int _length )
	{
		return new String( _barr_string, _offset, _length );
	}

	/**
	 * Unlike the plain overload, this one always sets the cursor to the end of the fixed-width
	 * field, wherever the NUL falls inside it.
	 */
	public static String stringFromByte( byte[] _barr_string, int _offset, int _length, int[] _ref_offset )
	{
		String strData = new String( _barr_string, _offset, _length );
		int nEndOffset = strData.indexOf( '\0' );
		_ref_offset[ 0 ] = ( _offset + _length );
		if( 0 <= nEndOffset )
		{
			strData = strData.substring( 0, nEndOffset );
		}

		return strData;
	}

	/**
	 * Inverse of getGeoLat: 37.5 gives (37.5 - 33.0) * 1000000 = 4500000. The fraction beyond six
	 * decimals is truncated.
	 */
	public static int getCryptLat( double _place_lat )
	{
		return (int)( ( _place_lat - 33.0 ) * 1000000.0 );
	}

	/**
	 * Inverse of getGeoLng: 127.0 gives 2000000.
	 */
	public static int getCryptLng( double _place_lng )
	{
		return (int)( ( _place_lng - 125.0 ) * 1000000.0 );
	}

	public static String getNotNullString( String _string )
	{
		if( null == _string ) _string = "";
		return _string;
	}

	/**
	 * Skin 15 has its own opaque text colour; 0 and every other value fall back to opaque black.
	 */
	public static @ColorInt int getTextColorDef(int _skin)
	{
		switch( _skin )
		{
			case 0:
			{
				return 0xFF000000;
			}

			case 15:
			{
				return 0xFFE5D85C;
			}
			default:
			{
				return 0xFF000000;
			}
		}
	}
}
