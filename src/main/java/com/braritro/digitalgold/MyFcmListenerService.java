/*
 * Receives Firebase Cloud Messaging data messages and token refreshes for the app. A refreshed
 * token is saved in preferences under "fcm_token" and posted to the device registration endpoint,
 * whose reply may store a device id. An incoming data map is turned into JSON, read by Gson into a
 * NotificationEntity, and passed to generateNotification, which goes on only when a token in the
 * payload matches the stored one; if the payload has an image URL, the image is downloaded in the
 * background first. showNotification then reports delivery to the server, maps the notification
 * type to an activity intent (sometimes also calling a method on a screen that is already open),
 * and posts the notification with an id from a static counter. Both network calls go through one
 * lazily created Volley queue.
 */
package com.braritro.digitalgold;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.bookmygold.BookMyGoldBillingSummaryActivity;
import com.braritro.digitalgold.bookmygold.BookMyGoldHomeActivity;
import com.braritro.digitalgold.bookmygold.RedeemMyGoldActivity;
import com.braritro.digitalgold.catalogue.CatalogWishlistActivity;
import com.braritro.digitalgold.catalogue.CatalogueActivity;
import com.braritro.digitalgold.catalogue.CatalogueProductDetailsActivity;
import com.braritro.digitalgold.digigold.DigiGoldActivity;
import com.braritro.digitalgold.digigold.DigiGoldSIPActivity;
import com.braritro.digitalgold.digigold.MyDigiGoldSIPListActivity;
import com.braritro.digitalgold.digigold.MyDigiGoldSIPTransactionsActivity;
import com.braritro.digitalgold.digigold.RedeemGoldSilverActivity;
import com.braritro.digitalgold.ecom.EcomMyCartActivity;
import com.braritro.digitalgold.ecom.EcomProductDetailsActivity;
import com.braritro.digitalgold.ecom.EcomProductListActivity;
import com.braritro.digitalgold.ecom.EcomProductWishListActivity;
import com.braritro.digitalgold.entities.DeviceIdEntity;
import com.braritro.digitalgold.entities.DeviceRegistrationResponseEntity;
import com.braritro.digitalgold.entities.FcmTokensEntity;
import com.braritro.digitalgold.entities.NotificationEntity;
import com.braritro.digitalgold.estore.EstoreActivity;
import com.braritro.digitalgold.freedeemgiftcard.MyFGiftCardActivity;
import com.braritro.digitalgold.freedeemgiftcard.RedeemMyJewellPointsActivity;
import com.braritro.digitalgold.giftcard.GiftCardActivity;
import com.braritro.digitalgold.giftcard.MyGiftCardActivity;
import com.braritro.digitalgold.goldsip.GoldSIPDetailsActivity;
import com.braritro.digitalgold.goldsip.GoldSIPHomeActivity;
import com.braritro.digitalgold.goldsip.GoldSIPPaymentSummaryActivity;
import com.braritro.digitalgold.mydocuments.MyDocumentsActivity;
import com.braritro.digitalgold.myoffers.MyOfferDetailsActivity;
import com.braritro.digitalgold.myoffers.MyOffersListActivity;
import com.braritro.digitalgold.orderrepairing.MyOrderDetailsActivity;
import com.braritro.digitalgold.orderrepairing.OrderRepairingListActivity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used to register the FCM token to the server
 */
public class MyFcmListenerService extends FirebaseMessagingService
{
	/**
	 * Entity for the latest message. onMessageReceived resets it for each message and
	 * retrieveDataFromNotification overwrites it with the parsed result; the methods that take an
	 * entity parameter use their parameter, not this field.
	 */
	private NotificationEntity notificationEntity;
	/**
	 * Shared by the registration and delivery requests. It only logs, so a failed request is not
	 * retried here.
	 */
	private final Response.ErrorListener errorListener = error -> UDF.printLog("registerDeviceToServer", error.toString());
	/**
	 * Static, so ids keep rising across every message this process handles. Starting from 0, the
	 * first incrementAndGet gives 1 and the next gives 2, so a new notification does not replace
	 * an earlier one while the process lives.
	 */
	private static final AtomicInteger notificationIdCounter = new AtomicInteger(0);
	/**
	 * One queue for the whole process, created on first use.
	 */
	private static RequestQueue sharedRequestQueue;

	/**
	 * Synchronized so two threads cannot both see null and build two queues. The application
	 * context is used so the queue does not hold a reference to the service instance.
	 */
	private static synchronized RequestQueue getRequestQueue(Context context)
	{
		if (sharedRequestQueue == null)
		{
			sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return sharedRequestQueue;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
	}

	/**
	 * Each failure is caught and printed, so a malformed payload drops that message instead of
	 * crashing the service. A message with an empty data map does nothing here.
	 */
	@Override
	public void onMessageReceived(@NotNull RemoteMessage message)
	{
		try
		{
			// Reset first so no values from a previous message carry over if parsing stops early.
			notificationEntity = new NotificationEntity();

			if (!message.getData().isEmpty())
			{
				// The map's string form is parsed first, and its nested "data" object is used
				// when present. optJSONObject gives null when that key is missing or is not an
				// object; then JSON is built straight from the map entries. If the string form
				// does not parse, the catch below does the same.
				JSONObject json = new JSONObject(message.getData().toString());
				UDF.printLog("onMessageReceived", "" + json);
				JSONObject data = json.optJSONObject("data");
				retrieveDataFromNotification(data != null ? data : new JSONObject(message.getData()));
			}
		}
		catch(JSONException jsonException)
		{
			try
			{
				// Fallback when the map's string form is not parseable JSON. Each map value stays
				// a plain string here, so a nested "data" value is not unwrapped on this path.
				notificationEntity = new NotificationEntity();
				JSONObject json = new JSONObject(message.getData());
				UDF.printLog("onMessageReceived", "" + json);
				retrieveDataFromNotification(json);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * An empty token is neither stored nor sent. A non-empty token is stored before the request is
	 * queued, and isFCMTokenSame later compares incoming payload tokens against this stored value.
	 */
	@Override
	public void onNewToken(@NotNull String token)
	{
		Log.d("log_tag", "Refreshed token: " + token);

		if( !TextUtils.isEmpty(token))
		{
			ApplicationPreferences.setValue("fcm_token", token, getApplicationContext());
			sendRegistrationToServer(token);
		}
	}

	/**
	 * The body is the shared common parameters plus the entity's type, log id, message id, text,
	 * image, extra info and whether the user allows notifications. A failed put is printed and the
	 * JSON built so far is still returned. A null entity gives "", which makes the request fall
	 * back to its parent's body.
	 */
	private String getParametersDeliveryStatus(NotificationEntity deliveryEntity)
	{
		if(deliveryEntity!=null)
		{
			JSONObject json = null;
			json = UDF.commonParametersForJson(getApplicationContext(), false, false);
			try
			{
				json.put("notification_type", deliveryEntity.getType());
				json.put("notification_log_id", deliveryEntity.getNotificationId());
				json.put("message_id", deliveryEntity.getMessageId());
				// Tells the server whether notifications can actually appear, since the report is
				// sent even when the user has turned them off.
				json.put("areNotificationsEnabled", NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled());
				json.put("notification_message", deliveryEntity.getNotificationMessage());
				json.put("notification_image", deliveryEntity.getNotificationImage());
				json.put("extra_info", deliveryEntity.getExtraInfo());
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}

			return json.toString();
		}
		else
		{
			return "";
		}
	}

	/**
	 * Fire-and-forget POST whose reply is only logged. showNotification calls it before the
	 * notification is built, so the report goes out even if the notification manager is
	 * unavailable later. The body is produced inside getBody, which Volley calls when it sends the
	 * request.
	 */
	private void sendDeliveryStatus(NotificationEntity deliveryEntity)
	{
		String url = URLs.sendNotificationDeliveryUpdate;

		RequestQueue requestQueue = getRequestQueue(getApplicationContext());

		HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, url,
																	response -> UDF.printLog("Response", url + ":" + response), errorListener)
		{
			@Override
			public byte[] getBody() throws AuthFailureError
			{
				// A null entity or an empty parameter string uses the parent request's body
				// instead of a JSON one.
				if(deliveryEntity!=null)
				{
					String params = getParametersDeliveryStatus(deliveryEntity);

					if(!TextUtils.isEmpty(params))
					{
						UDF.printLog("RequestBody", ":" + params);
						return params.getBytes(StandardCharsets.UTF_8);
					}
					else
					{
						return super.getBody();
					}
				}
				return super.getBody();
			}
		};

		requestQueue.add(stringRequest);
	}

	/**
	 * A payload either has one token, or a list of token entries that is checked only when the
	 * single token is empty. A true result from isFCMTokenSame means the payload token matches the
	 * stored one. For example, with "abc" stored, a payload token "abc" gets a notification and
	 * "xyz" gets none. An entity with an image URL goes through DownLoadImage, which later calls
	 * showNotification; otherwise it is shown at once.
	 */
	private void generateNotification(NotificationEntity notificationEntity)
	{
		boolean isNewToken;
		if(notificationEntity!=null)
		{
			String fcmId = notificationEntity.getFcmToken();

			if( !TextUtils.isEmpty(fcmId))
			{
				isNewToken = isFCMTokenSame(fcmId);

				if (isNewToken)
				{
					String notificationImage = notificationEntity.getNotificationImage();

					if (!TextUtils.isEmpty(notificationImage))
					{
						// The constructor starts the download itself; the object is not kept, and
						// the notification is posted from its callback.
						new DownLoadImage(notificationEntity, notificationImage);
					}
					else
					{
						showNotification(notificationEntity);
					}
				}
			}
			else if (notificationEntity.getAlFCMData() != null && !notificationEntity.getAlFCMData().isEmpty())
			{
				ArrayList<FcmTokensEntity> alFcmIds = notificationEntity.getAlFCMData();

				for(FcmTokensEntity fcmTokenEntity:alFcmIds)
				{
					// A list entry counts only if it has a token and a positive notification id.
					// Each matching entry gets its own copy of the entity carrying its id, so
					// several matches post several notifications.
					if (fcmTokenEntity!=null && !TextUtils.isEmpty(fcmTokenEntity.getFcmToken()) && (fcmTokenEntity.getNotificationId()>0))
					{
						fcmId = fcmTokenEntity.getFcmToken();

						if( !TextUtils.isEmpty(fcmId))
						{
							isNewToken = isFCMTokenSame(fcmId);

							if (isNewToken)
							{
								Gson gson = new Gson();
								// A Gson round trip gives an independent copy, so setting this
								// entry's notification id does not change the shared entity or the
								// copies made for other matching entries.
								NotificationEntity matchEntity = gson.fromJson(gson.toJson(notificationEntity), NotificationEntity.class);
								matchEntity.setNotificationId(fcmTokenEntity.getNotificationId());

								String notificationImage = matchEntity.getNotificationImage();

								if (!TextUtils.isEmpty(notificationImage))
								{
									new DownLoadImage(matchEntity, notificationImage);
								}
								else
								{
									showNotification(matchEntity);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Device details are added to the common parameters: OS release as "os", brand as
	 * "device_name", model as "model", plus the token. A put failure is printed and the partial
	 * JSON is returned.
	 */
	private String getParametersDeviceRegistration(String fcmToken)
	{
		String deviceModel = Build.MODEL;
		String deviceOsVersion = Build.VERSION.RELEASE;
		String deviceName = Build.BRAND;

		JSONObject json = null;
		json = UDF.commonParametersForJson(getApplicationContext(), false, false);
		try
		{
			json.put("os", deviceOsVersion);
			json.put("device_name", deviceName);
			json.put("model", deviceModel);
			json.put("fcm_token", fcmToken);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return json.toString();
	}

	/**
	 * On a reply whose code equals "200" (case ignored) and whose data holds a positive device id,
	 * the id is saved and "first_launch" is set to false. Any other reply, including one that does
	 * not parse, leaves preferences unchanged; parse exceptions are only logged.
	 */
	private void sendRegistrationToServer(String token)
	{
		String url = URLs.registerDevice;

		RequestQueue requestQueue = getRequestQueue(getApplicationContext());

		HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, url,
																	response -> {
																		try
																		{
																			Gson gson  = new Gson();

																			JsonReader jsonReader = new JsonReader(new StringReader(response));
																			// Lenient mode lets Gson accept replies that are not
																			// strictly valid JSON.
																			jsonReader.setStrictness(Strictness.LENIENT);

																			UDF.printLog("Response", url + ":" + response);
																			DeviceRegistrationResponseEntity device = gson.fromJson(jsonReader, DeviceRegistrationResponseEntity.class);

																			if(device!=null)
																			{
																				String code = device.getCode();

																				if(code!=null && code.equalsIgnoreCase("200"))
																				{
																					DeviceIdEntity data = device.getData();

																					if(data!=null)
																					{
																						long deviceId = data.getDeviceId();

																						// Zero or a negative id is treated as no
																						// registration, so nothing is stored.
																						if(deviceId>0)
																						{
																							ApplicationPreferences.setLongValue("device_id", deviceId, getApplicationContext());
																							ApplicationPreferences.setBooleanValue("first_launch", false, getApplicationContext());
																						}
																					}
																				}
																			}
																		}
																		catch (Exception e)
																		{
																			UDF.printLog("Exception", "MyFcmListenerService registerDeviceToServer" + e);
																		}
													}, errorListener)
		{
			@Override
			public byte[] getBody() throws AuthFailureError
			{
				String params = getParametersDeviceRegistration(token);

				if(!TextUtils.isEmpty(params))
				{
					UDF.printLog("RequestBody", ":" + params);
					return params.getBytes(StandardCharsets.UTF_8);
				}
				else
				{
					return super.getBody();
				}
			}
		};

		requestQueue.add(stringRequest);
	}

	/**
	 * Both tokens are trimmed, and the result is true when the incoming token contains the stored
	 * one. For example, stored " abc " and incoming "abc\n" both trim to "abc" and match. Either
	 * side empty gives false, so before any token has been stored, no notification is shown.
	 */
	private boolean isFCMTokenSame(String newFCMToken)
	{
		String oldFCMToken = ApplicationPreferences.getValue("fcm_token", "", getApplicationContext());
		if(!TextUtils.isEmpty(newFCMToken) && !TextUtils.isEmpty(oldFCMToken))
		{
			return newFCMToken.trim().contains(oldFCMToken.trim());
		}
		else
		{
			return false;
		}
	}

	/**
	 * Reads the stored "isLogin" flag. Many routing branches use it to choose between a feature
	 * screen and LoginActivity with a "strLanding" extra.
	 */
	private boolean isLogin()
	{
		return ApplicationPreferences.getBooleanValue("isLogin", getApplicationContext());
	}

	/**
	 * Inner class so its callback can call showNotification on this service. Each instance gets
	 * its own single-thread executor. Any download or decode failure leaves bannerImage null, and
	 * the notification is still shown with the text style.
	 */
	@SuppressLint("StaticFieldLeak")
	public class DownLoadImage
	{
		public Bitmap bannerImage = null;
		public DownLoadImage(NotificationEntity notificationEntity, String imagePath)
		{
			Executor executor = Executors.newSingleThreadExecutor();
			// Handler on the main looper, so showNotification and the activity methods it may call
			// run on the main thread.
			Handler handler = new Handler(Looper.getMainLooper());

			executor.execute(() ->
			{
				// Background work here
				HttpURLConnection connection = null;
				try
				{
					URL url = new URL(imagePath);

					connection = (HttpURLConnection) url.openConnection();

					connection.setDoInput(true);
					connection.connect();
					// try-with-resources closes the stream, and the finally block below
					// disconnects whether or not decoding succeeded. decodeStream gives null for
					// data it cannot decode.
					try (InputStream input = connection.getInputStream())
					{
						bannerImage = BitmapFactory.decodeStream(input);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				finally
				{
					if (connection != null)
					{
						connection.disconnect();
					}
				}

				// Posted after the try/finally, so it runs on success and on failure; in both
				// cases the entity gets whatever bitmap was obtained, possibly null.
				handler.post(() ->
				{
					// UI Thread work here
					notificationEntity.setBannerImagePath(bannerImage);
					showNotification(notificationEntity);
				});
			});
		}
	}

	/**
	 * Order of work: send the delivery report, prepare the styles, choose an intent from the type,
	 * then post. Types are compared case-insensitively and the first matching branch wins. Several
	 * branches also call a method on a screen that is open and not finishing, so that screen
	 * updates at once. Intent stays null only in the final else, when the user is not logged in
	 * and a current activity exists; that activity is recreated and the notification opens
	 * SplashActivity instead.
	 */
	private void showNotification(@NonNull NotificationEntity notificationEntity)
	{
		sendDeliveryStatus(notificationEntity);

		String notificationType = notificationEntity.getType();

		NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

		if(!TextUtils.isEmpty(notificationEntity.getNotificationTitle()))
		{
			bigTextStyle.setBigContentTitle(notificationEntity.getNotificationTitle());
		}
		bigTextStyle.build();
		NotificationCompat.BigPictureStyle bigPictureStyle = null;
		// A bitmap exists only after a successful download. The picture style, with the message as
		// summary, then takes the place of the text style when posting.
		if(notificationEntity.getBannerImagePath()!=null)
		{
			bigPictureStyle = new NotificationCompat.BigPictureStyle();
			bigPictureStyle.bigPicture(notificationEntity.getBannerImagePath());

			if(!TextUtils.isEmpty(notificationEntity.getNotificationTitle()))
			{
				bigPictureStyle.setBigContentTitle(notificationEntity.getNotificationTitle());
			}
			bigPictureStyle.setSummaryText(notificationEntity.getNotificationMessage()).build();
		}

		Intent intent = null;

		if(notificationType.equalsIgnoreCase("Dashboard"))
		{
			intent = new Intent(getApplicationContext(), DashBoardActivity.class);
			// NEW_TASK with CLEAR_TASK starts a fresh task whose root is the dashboard, clearing
			// any existing screens in it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		else if(notificationType.equalsIgnoreCase("InfoMessage"))
		{
			// With a tracked activity that is not finishing: in the background, the notification
			// reopens that same activity class carrying the entity; in the foreground, the message
			// is shown in-app and the notification gets an empty intent with no target. With no
			// tracked activity, the dashboard is opened with the entity.
			if(MyApplication.getApp()!=null && MyApplication.getCurrentActivity()!=null && !MyApplication.getCurrentActivity().isFinishing())
			{
				if(MyApplication.isApplicationInBackground())
				{
					intent = new Intent(getApplicationContext(), MyApplication.getCurrentActivity().getClass());
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("notificationEntity", notificationEntity);
				}
				else
				{
					UDF.printLog("MyApplication.getCurrentActivity", "true");
					UDF.showInfoMessage(notificationEntity);
					intent = new Intent();
				}
			}
			else
			{
				UDF.printLog("MyApplication.getCurrentActivity", "false");
				intent = new Intent(getApplicationContext(), DashBoardActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("notificationEntity", notificationEntity);
			}
		}
		else if(notificationType.equalsIgnoreCase("DigiGold") || notificationType.equalsIgnoreCase("DigiGoldRedeemSuccess"))
		{
			intent = new Intent(getApplicationContext(), DigiGoldActivity.class);

			if(isLogin() && notificationType.equalsIgnoreCase("DigiGoldRedeemSuccess"))
			{
				if(RedeemGoldSilverActivity.getInstance()!=null && !RedeemGoldSilverActivity.getInstance().isFinishing())
				{
					RedeemGoldSilverActivity.getInstance().proceedForDigiGoldRedemption();
				}
			}
		}
		else if(notificationType.equalsIgnoreCase("GoldSIP") || notificationType.equalsIgnoreCase("GoldSIPPaymentSuccess") || notificationType.equalsIgnoreCase("MySipRedeemSuccess"))
		{
			intent = new Intent(getApplicationContext(), GoldSIPHomeActivity.class);

			if(isLogin() && notificationType.equalsIgnoreCase("GoldSIPPaymentSuccess"))
			{
				if(GoldSIPPaymentSummaryActivity.getInstance()!=null && !GoldSIPPaymentSummaryActivity.getInstance().isFinishing())
				{
					GoldSIPPaymentSummaryActivity.getInstance().proceedForPayAtStore();
				}
			}
			else if(isLogin() && notificationType.equalsIgnoreCase("MySipRedeemSuccess"))
			{
				if(GoldSIPDetailsActivity.getInstance()!=null && !GoldSIPDetailsActivity.getInstance().isFinishing())
				{
					GoldSIPDetailsActivity.getInstance().proceedForSIPRedemption();
				}
			}
		}
		else if(notificationType.equalsIgnoreCase("GiftCard"))
		{
			// Same login pattern as the branches below: logged in opens the feature screen
			// directly, otherwise LoginActivity receives a landing key naming that feature.
			if(isLogin())
			{
				intent = new Intent(getApplicationContext(), GiftCardActivity.class);
			}
			else
			{
				intent = new Intent(getApplicationContext(), LoginActivity.class);
				intent.putExtra("strLanding", "GiftCardLanding");
			}
		}
		else if(notificationType.equalsIgnoreCase("DigiGoldSIP"))
		{
			if(isLogin())
			{
				intent = new Intent(getApplicationContext(), DigiGoldSIPActivity.class);
			}
			else
			{
				intent = new Intent(getApplicationContext(), LoginActivity.class);
				intent.putExtra("strLanding", "DigiGoldSIPLanding");
			}
		}
		else if(notificationType.equalsIgnoreCase("MyDigiGoldSIP"))
		{
			if(isLogin())
			{
				intent = new Intent(getApplicationContext(), MyDigiGoldSIPListActivity.class);
			}
			else
			{
				intent = new Intent(getApplicationContext(), LoginActivity.class);
				intent.putExtra("strLanding", "MyDigiGoldSIPListLanding");
			}
		}
		else if(notificationType.equalsIgnoreCase("MyDigiGoldSIPTransaction") && notificationEntity.getMyDigiGoldSipId()>0)
		{
			if (isLogin())
			{
				intent = new Intent(getApplicationContext(), MyDigiGoldSIPTransactionsActivity.class);
				intent.putExtra("myDigiGoldSipId", notificationEntity.getMyDigiGoldSipId());
			}
			else
			{
				intent = new Intent(getApplicationContext(), LoginActivity.class);
				intent.putExtra("strLanding", "MyDigiGoldSIPTransactionsLanding");
				intent.putExtra("myDigiGoldSipId", notificationEntity.getMyDigiGoldSipId());
			}
		}
		else if(notificationType.equalsIgnoreCase("EStore"))
		{
			intent = new Intent(getApplicationContext(), EstoreActivity.class);
		}
		else if(notificationType.equalsIgnoreCase("BookMyGold") || notificationType.equalsIgnoreCase("MyGoldRedeemSuccess") || notificationType.equalsIgnoreCase("BookMyGoldSuccess"))
		{
			intent = new Intent(getApplicationContext(), BookMyGoldHomeActivity.class);

			if(isLogin() && notificationType.equalsIgnoreCase("MyGoldRedeemSuccess"))
			{
				if(RedeemMyGoldActivity.getInstance()!=null && !RedeemMyGoldActivity.getInstance().isFinishing())
				{
					RedeemMyGoldActivity.getInstance().proceedForMyGoldRedemption();
				}
			}
			else if(isLogin() && notificationType.equalsIgnoreCase("BookMyGoldSuccess"))
			{
				if(BookMyGoldBillingSummaryActivity.getInstance()!=null && !BookMyGoldBillingSummaryActivity.getInstance().isFinishing())
				{
					BookMyGoldBillingSummaryActivity.getInstance().proceedForPayAtStore();
				}
			}
		}
		else if(notificationType.equalsIgnoreCase("Url") && !TextUtils.isEmpty(notificationEntity.getLink()))
		{
			intent = new Intent(getApplicationContext(), WebViewActivity.class);
			intent.putExtra("title", notificationEntity.getNotificationTitle());
			intent.putExtra("url", notificationEntity.getLink());
		}
		else if(notificationType.equalsIgnoreCase("Catalogue"))
		{
			intent = new Intent(getApplicationContext(), CatalogueActivity.class);
			// The category id is added only when positive; otherwise the catalogue opens without
			// one.
			if(notificationEntity.getCatalogueCategoryId()>0)
			{
				intent.putExtra("catalogueId", notificationEntity.getCatalogueCategoryId());
			}
		}
		else if(notificationType.equalsIgnoreCase("CatalogueProductDetails") && notificationEntity.getCatalogueProductId()>0)
		{
			intent = new Intent(getApplicationContext(), CatalogueProductDetailsActivity.class);
			intent.putExtra("catalogProductId", notificationEntity.getCatalogueProductId());
		}
		else if(notificationType.equalsIgnoreCase("Wallet"))
		{
			if(isLogin())
			{
				intent = new Intent(getApplicationContext(), WalletActivity.class);
			}
			else
			{
				intent = new Intent(getApplicationContext(), LoginActivity.class);
				intent.putExtra("strLanding", "WalletLanding");
			}
		}
		else if(notificationType.equalsIgnoreCase("MyGiftCard") || notificationType.equalsIgnoreCase("GiftCardRedeemSuccess"))
		{
			if(isLogin())
			{
				if(notificationType.equalsIgnoreCase("GiftCardRedeemSuccess"))
				{
					if(MyGiftCardActivity.getInstance()!=null && !MyGiftCardActivity.getInstance().isFinishing())
					{
						MyGiftCardActivity.getInstance().proceedForGiftCardRedemption();
					}
				}
				intent = new Intent(getApplicationContext(), MyGiftCardActivity.class);
			}
			else
			{
				intent = new Intent(getApplicationContext(), LoginActivity.class);
				intent.putExtra("strLanding", "MyGiftCardLanding");
			}
		}
		else if(notificationType.equalsIgnoreCase("MyFGiftCard"))
		{
			if(isLogin())
			{
				intent = new Intent(getApplicationContext(), MyFGiftCardActivity.class);
			}
			else
			{
				intent = new Intent(getApplicationContext(), LoginActivity.class);
				intent.putExtra("strLanding", "MyFGiftCardLanding");
			}
		}
		else if(notificationType.equalsIgnoreCase("FGiftCard"))
		{
			if(isLogin())
			{
				try
				{
					intent = new Intent(getApplicationContext(), DashBoardActivity.class);
					intent.putExtra("strLanding", "FGiftCardLanding");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				intent = new Intent(getApplicationContext(), LoginActivity.class);
				intent.putExtra("strLanding", "FGiftCardLanding");
			}
		}
		else if(notificationType.equalsIgnoreCase("EcommerceMyCart"))
		{
			if(isLogin())
			{
				intent = new Intent(getApplicationContext(), EcomMyCartActivity.class);
			}
			else
			{
				intent = new Intent(getApplicationContext(), LoginActivity.class);
				intent.putExtra("strLanding", "EcomMyCartLanding");
			}
		}
		else if(notificationType.equalsIgnoreCase("EcommerceProductWishList"))
		{
			if(isLogin())
			{
				intent = new Intent(getApplicationContext(), EcomProductWishListActivity.class);
			}
			else
			{
				intent = new Intent(getApplicationContext(), LoginActivity.class);
				intent.putExtra("strLanding", "EcomProductWishlistLanding");
			}
		}
		else if(notificationType.equalsIgnoreCase("EcommerceProductList"))
		{
			intent = new Intent(getApplicationContext(), EcomProductListActivity.class);
			// The item category id is passed as is, including zero.
			intent.putExtra("catalogueId", notificationEntity.getItemCategoryId());
		}
		else if(notificationType.equalsIgnoreCase("EcommerceCollection") && notificationEntity.getEcomCollectionDetailId()>0)
		{
			intent = new Intent(getApplicationContext(), EcomProductListActivity.class);
			intent.putExtra("filterRequired", false);
			intent.putExtra("ecomCollectionDetailId", notificationEntity.getEcomCollectionDetailId());
		}
		else if(notificationType.equalsIgnoreCase("EcommerceProductDetails") && notificationEntity.getItemId()>0)
		{
			intent = new Intent(getApplicationContext(), EcomProductDetailsActivity.class);
			intent.putExtra("itemId", notificationEntity.getItemId());
		}
		else if(notificationType.equalsIgnoreCase("MyJewellPointsRedeemSuccess"))
		{
			// This branch and the next two do not check login; they call an open screen if one
			// exists and always build an intent.
			if(RedeemMyJewellPointsActivity.getInstance()!=null && !RedeemMyJewellPointsActivity.getInstance().isFinishing())
			{
				RedeemMyJewellPointsActivity.getInstance().proceedForMyJewellPointsRedemption();
			}

			intent = new Intent(getApplicationContext(), WalletActivity.class);
		}
		else if(notificationType.equalsIgnoreCase("MyOfferRedeemSuccess"))
		{
			if(MyOfferDetailsActivity.getInstance()!=null && !MyOfferDetailsActivity.getInstance().isFinishing())
			{
				MyOfferDetailsActivity.getInstance().proceedForMyOfferRedemption();
			}

			intent = new Intent(getApplicationContext(), MyOffersListActivity.class);
		}
		else if(notificationType.equalsIgnoreCase("StorePickupCodeVerifySuccess"))
		{
			// The details screen is tried first; the list screen is called only when no details
			// screen is open.
			if(MyOrderDetailsActivity.getInstance()!=null && !MyOrderDetailsActivity.getInstance().isFinishing())
			{
				MyOrderDetailsActivity.getInstance().proceedForGetStatusForPickUp();
			}
			else if(OrderRepairingListActivity.getInstance()!=null && !OrderRepairingListActivity.getInstance().isFinishing())
			{
				OrderRepairingListActivity.getInstance().proceedForGetStatusForPickUp();
			}

			intent = new Intent(getApplicationContext(), OrderRepairingListActivity.class);
		}
		else if(notificationType.equalsIgnoreCase("CatalogueProductWishlist"))
		{
			if(isLogin())
			{
				intent = new Intent(getApplicationContext(), CatalogWishlistActivity.class);
			}
			else
			{
				intent = new Intent(getApplicationContext(), LoginActivity.class);
				intent.putExtra("strLanding", "CatalogWishlistLanding");
			}
		}
		else if(notificationType.equalsIgnoreCase("NewOrder") || notificationType.equalsIgnoreCase("RepairingOrder"))
		{
			if(isLogin())
			{
				intent = new Intent(getApplicationContext(), OrderRepairingListActivity.class);

				// "NewOrder" maps to tab 0 and "RepairingOrder" to tab 1. If the list screen is
				// already open, its tab is switched directly; otherwise the tab goes in as an
				// extra. Before login, tab 0 is always sent.
				if (notificationType.equalsIgnoreCase("NewOrder"))
				{
					if(OrderRepairingListActivity.getInstance()!=null && !OrderRepairingListActivity.getInstance().isFinishing())
					{
						OrderRepairingListActivity.getInstance().setCurrentSelectedTab(0);
					}
					else
					{
						intent.putExtra("selectedTab", 0);
					}
				}
				else if (notificationType.equalsIgnoreCase("RepairingOrder"))
				{
					if(OrderRepairingListActivity.getInstance()!=null && !OrderRepairingListActivity.getInstance().isFinishing())
					{
						OrderRepairingListActivity.getInstance().setCurrentSelectedTab(1);
					}
					else
					{
						intent.putExtra("selectedTab", 1);
					}
				}
			}
			else
			{
				intent = new Intent(getApplicationContext(), LoginActivity.class);
				intent.putExtra("strLanding", "OrderRepairingLanding");
				intent.putExtra("selectedTab", 0);
			}
		}
		else if(notificationType.equalsIgnoreCase("ManageDocument"))
		{
			if(isLogin())
			{
				intent = new Intent(getApplicationContext(), MyDocumentsActivity.class);
			}
			else
			{
				intent = new Intent(getApplicationContext(), LoginActivity.class);
				intent.putExtra("strLanding", "MyDocumentsLanding");
			}
		}
		else if(notificationType.equalsIgnoreCase("MyOffers"))
		{
			if(isLogin())
			{
				intent = new Intent(getApplicationContext(), MyOffersListActivity.class);
			}
			else
			{
				intent = new Intent(getApplicationContext(), LoginActivity.class);
				intent.putExtra("strLanding", "MyOffersLanding");
			}
		}
		else if(notificationType.equalsIgnoreCase("AppUpdate"))
		{
			// Tries the store app's market scheme first. When no activity resolves it, for example
			// on a device without the store app, the thrown exception drops to the catch, which
			// opens the store's web page in a browser instead.
			String packageName = getPackageName();

			try
			{
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
				if (intent.resolveActivity(getPackageManager()) == null)
				{
					throw new ActivityNotFoundException();
				}
			}
			catch (ActivityNotFoundException anfe)
			{
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
			}
		}
		else if(notificationType.equalsIgnoreCase("OpenExternalApp") && !TextUtils.isEmpty(notificationEntity.getLink()))
		{
			// The link is parsed as given and opened with ACTION_VIEW by whatever app handles it.
			Uri uri = Uri.parse(notificationEntity.getLink());
			intent = new Intent(Intent.ACTION_VIEW, uri);
		}
		else
		{
			if(isLogin())
			{
				intent = new Intent(getApplicationContext(), DashBoardActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			}
			else
			{
				if(MyApplication.getApp()!=null && MyApplication.getCurrentActivity()!=null && !MyApplication.getCurrentActivity().isFinishing())
				{
					MyApplication.getCurrentActivity().runOnUiThread(MyApplication.getCurrentActivity()::recreate);
				}
				else
				{
					intent = new Intent(getApplicationContext(), SplashActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				}
			}
		}

		if(intent!=null)
		{
			// Every intent that reaches here is marked as coming from a notification.
			intent.putExtra("is_from_notification", true);
			// Generate a unique ID using AtomicInteger
			int notificationId = notificationIdCounter.incrementAndGet();

			// The app name serves as both channel id and channel name.
			String strNotificationChannelId = getResources().getString(R.string.app_name);
			String strNotificationChannelName = getResources().getString(R.string.app_name);

			// The current time is used as the request code so pending intents made at different
			// milliseconds do not match each other. FLAG_IMMUTABLE is needed on Android 12 and
			// later.
			PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_IMMUTABLE);

			// From Android 8 sound and importance come from the channel, so this path sets no
			// priority or defaults. Creating a channel with an existing id does not reset the
			// user's settings for it.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				NotificationChannel notificationChannel = new NotificationChannel(strNotificationChannelId, strNotificationChannelName, NotificationManager.IMPORTANCE_DEFAULT);

				NotificationCompat.Builder builder = new NotificationCompat.Builder(this, strNotificationChannelId);
				builder.setContentTitle(notificationEntity.getNotificationTitle());
				builder.setContentText(notificationEntity.getNotificationMessage());

				builder.setSmallIcon(R.drawable.ic_notification);

				builder.setContentIntent(pendingIntent);
				builder.setTicker(notificationEntity.getNotificationTitle());
				builder.setChannelId(strNotificationChannelId);

				// An "AppUpdate" message with update type 1 is ongoing and does not cancel on tap,
				// so it stays until the app removes it; any other message is dismissible and
				// clears when tapped.
				if (notificationEntity.getType().equalsIgnoreCase("AppUpdate") && notificationEntity.getUpdateType()==1)
				{
					builder.setAutoCancel(false);
					builder.setOngoing(true);
				}
				else
				{
					builder.setAutoCancel(true);
					builder.setOngoing(false);
				}

				if (bigPictureStyle != null)
				{
					builder.setStyle(bigPictureStyle);
				}
				else
				{
					builder.setStyle(bigTextStyle);
				}

				Notification notification = builder.build();

				NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if (manager != null)
				{
					manager.createNotificationChannel(notificationChannel);
					manager.notify(notificationId, notification);
				}
			}
			else
			{
				Notification notification;

				// Before Android 8 there is no channel: the title falls back to the app name, the
				// text style shows the full message, and priority and defaults are set on the
				// notification itself.
				NotificationCompat.Builder builder = new NotificationCompat.Builder(this, strNotificationChannelId);

				if (TextUtils.isEmpty(notificationEntity.getNotificationTitle()))
				{
					builder.setContentTitle(getResources().getString(R.string.app_name));
				}
				else
				{
					builder.setContentTitle(notificationEntity.getNotificationTitle());
				}
				builder.setContentText(notificationEntity.getNotificationMessage());

				if (bigPictureStyle != null)
				{
					builder.setStyle(bigPictureStyle);
				} else
				{
					bigTextStyle.bigText(notificationEntity.getNotificationMessage());
					builder.setStyle(bigTextStyle);
				}

				if (notificationEntity.getType().equalsIgnoreCase("AppUpdate") && notificationEntity.getUpdateType()==1)
				{
					builder.setAutoCancel(false);
					builder.setOngoing(true);
				}
				else
				{
					builder.setAutoCancel(true);
					builder.setOngoing(false);
				}
				builder.setPriority(Notification.PRIORITY_MAX);
				builder.setSmallIcon(R.drawable.ic_notification);

				builder.setContentIntent(pendingIntent);
				builder.setSmallIcon(R.drawable.ic_notification);

				builder.setTicker(notificationEntity.getNotificationTitle());

				notification = builder.build();
				// Defaults are OR-ed onto the built notification so lights, vibration and sound
				// are added to whatever defaults the builder already set.
				notification.defaults |= Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND;
				NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if (manager != null)
				{
					manager.notify(notificationId, notification);
				}
			}
		}
		else
		{
			// Fallback for the case where no intent was chosen: tapping opens SplashActivity. It
			// is posted like the branch above, except that the ticker text is the type rather than
			// the title.
			Intent homeIntent = new Intent(getApplicationContext(),SplashActivity.class);
			homeIntent.putExtra("is_from_notification", true);

			// Generate a unique ID using AtomicInteger
			int notificationId = notificationIdCounter.incrementAndGet();

			String strNotificationChannelId = getResources().getString(R.string.app_name);
			String strNotificationChannelName = getResources().getString(R.string.app_name);

			PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis(), homeIntent,PendingIntent.FLAG_IMMUTABLE);

			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				NotificationChannel notificationChannel = new NotificationChannel(strNotificationChannelId, strNotificationChannelName, NotificationManager.IMPORTANCE_DEFAULT);

				NotificationCompat.Builder builder = new NotificationCompat.Builder(this, strNotificationChannelId);
				builder.setContentTitle(notificationEntity.getNotificationTitle());
				builder.setContentText(notificationEntity.getNotificationMessage());

				builder.setSmallIcon(R.drawable.ic_notification);

				builder.setContentIntent(pendingIntent);
				builder.setTicker(notificationType);
				builder.setChannelId(strNotificationChannelId);
				if (notificationEntity.getType().equalsIgnoreCase("AppUpdate") && notificationEntity.getUpdateType()==1)
				{
					builder.setAutoCancel(false);
					builder.setOngoing(true);
				}
				else
				{
					builder.setAutoCancel(true);
					builder.setOngoing(false);
				}

				if (bigPictureStyle != null)
				{
					builder.setStyle(bigPictureStyle);
				}
				else
				{
					builder.setStyle(bigTextStyle);
				}

				Notification notification = builder.build();

				NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if (manager != null)
				{
					manager.createNotificationChannel(notificationChannel);
					manager.notify(notificationId, notification);
				}
			}
			else
			{
				Notification notification;

				NotificationCompat.Builder builder = new NotificationCompat.Builder(this, strNotificationChannelId);

				if (TextUtils.isEmpty(notificationEntity.getNotificationTitle()))
				{
					builder.setContentTitle(getResources().getString(R.string.app_name));
				}
				else
				{
					builder.setContentTitle(notificationEntity.getNotificationTitle());
				}
				builder.setContentText(notificationEntity.getNotificationMessage());

				if (bigPictureStyle != null)
				{
					builder.setStyle(bigPictureStyle);
				} else
				{
					bigTextStyle.bigText(notificationEntity.getNotificationMessage());
					builder.setStyle(bigTextStyle);
				}

				if (notificationEntity.getType().equalsIgnoreCase("AppUpdate") && notificationEntity.getUpdateType()==1)
				{
					builder.setAutoCancel(false);
					builder.setOngoing(true);
				}
				else
				{
					builder.setAutoCancel(true);
					builder.setOngoing(false);
				}
				builder.setPriority(Notification.PRIORITY_MAX);
				builder.setSmallIcon(R.drawable.ic_notification);

				builder.setContentIntent(pendingIntent);
				builder.setSmallIcon(R.drawable.ic_notification);

				builder.setTicker(notificationType);

				notification = builder.build();
				notification.defaults |= Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND;
				NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if (manager != null)
				{
					manager.notify(notificationId, notification);
				}
			}
		}
	}

	/**
	 * Gson reads the JSON leniently into the entity field. A non-null result first refreshes an
	 * open notifications screen, whose failure is printed and does not stop the flow, then goes to
	 * generateNotification. Any parse error is printed and nothing is posted.
	 */
	private void retrieveDataFromNotification(@NonNull JSONObject json)
	{
		try
		{
			String finalJson = json.toString();
			Gson gson  = new Gson();

			JsonReader jsonReader = new JsonReader(new StringReader(finalJson));

			jsonReader.setStrictness(Strictness.LENIENT);

			UDF.printLog("Response", finalJson);
			// Gson can return null, for example on empty input; the check below then skips the
			// refresh and posting.
			notificationEntity = gson.fromJson(jsonReader, NotificationEntity.class);
			if(notificationEntity!=null)
			{
				try
				{
					if(NotificationsActivity.getInstance()!=null && !NotificationsActivity.getInstance().isFinishing())
					{
						NotificationsActivity.getInstance().reInitScreen();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

				generateNotification(notificationEntity);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
