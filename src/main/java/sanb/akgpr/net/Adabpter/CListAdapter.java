/*
 * Backs a list whose rows come straight from the static list DummyContent.ITEMS, showing each
 * entry's title and number with a nine-slot boom menu rebuilt on every bind. getView rereads the
 * point counters from shared preferences, makes fresh DStar and DBlock helpers and stores them in
 * adapter fields. The menu's listeners read those fields only when clicked, so they see the values
 * from the latest bind of any row. Calling, contact, share, star and block actions run locally,
 * and the two search actions go to the PlayPauseClick callback. Flagging builds a JSON report,
 * adds location through getGPS, checks connectivity and posts it with SendFeedBackToServer.
 */
package sanb.akgpr.net.Adabpter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.nightonke.boommenu.Animation.BoomEnum;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomButtons.TextInsideCircleButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.ButtonEnum;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import sanb.akgpr.net.CLibrary.GPSTracker;
import sanb.akgpr.net.Db.DBlock;
import sanb.akgpr.net.Db.DStar;
import sanb.akgpr.net.LocalDB.block_obj;
import sanb.akgpr.net.LocalDB.star_obj;
import sanb.akgpr.net.R;
import sanb.akgpr.net.ServerConnection.ConnectionMethodsTwo;
import sanb.akgpr.net.dummy.DummyContent;

public class CListAdapter extends BaseAdapter implements Filterable {
	Context context;
	/**
	 * Receives the two search actions; while it is null those two buttons do nothing.
	 */
	private PlayPauseClick callback;
	private BoomMenuButton bmb;
	private DStar dstar;
	private DBlock dblock;
	private SharedPreferences pref;
	private SharedPreferences.Editor editor;
	/**
	 * Overwritten from preferences on every getView; points decides whether the flag dialog opens.
	 */
	int s_ads, membership, points;

	/**
	 * The context inflates rows, reads preferences and resources, and is used to start activities
	 * and show dialogs. Starting an activity without a new-task flag, or showing a dialog, needs
	 * an Activity context.
	 */
	public CListAdapter(Context context) {
		super();
		this.context = context;

	}

	/**
	 * May be set at any time before a click, since the listeners read the field when pressed
	 * rather than when bound.
	 */
	public void setPlayPauseClickListener(PlayPauseClick callback) {
		this.callback = callback;
	}

	@Override
	public int getCount() {
		// Reads the shared static list on each call, so the list changes only after
		// notifyDataSetChanged.
		return DummyContent.ITEMS.size();
	}

	@Override
	public Object getItem(int i) {
		return DummyContent.ITEMS.get(i);
	}

	@Override
	public long getItemId(int i) {

		// Items with equal number_id strings get the same id, and a null number_id throws here.
		return DummyContent.ITEMS.get(i).number_id.hashCode();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// attachToRoot is false because the list view adds the returned row to itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_article, parent, false);
		}

		// Preferences are reread for each bound row, so a new point total takes effect at the next
		// bind.
		install_sharedp();
		membership = pref.getInt("membership", 0);
		s_ads = pref.getInt("s_ads", 0);
		points = pref.getInt("a_point", 0);
		dstar = new DStar(context);
		dblock = new DBlock(context);
		final DummyContent.DummyItem item = (DummyContent.DummyItem) getItem(position);
		final TextView number_title = convertView.findViewById(R.id.number_title);
		number_title.setText(item.number_title);

		final TextView number_value = convertView.findViewById(R.id.number_value);
		number_value.setText(item.number_value);

		// These final copies let the anonymous listeners capture the row's view and position.
		final View finalConvertView = convertView;
		final int finalPosition = position;
		bmb = convertView.findViewById(R.id.bmb);
		bmb.setButtonEnum(ButtonEnum.TextInsideCircle);
		bmb.setPiecePlaceEnum(PiecePlaceEnum.DOT_9_1);
		bmb.setButtonPlaceEnum(ButtonPlaceEnum.SC_9_1);
		bmb.setNormalColor(Color.parseColor("#139dd4"));
		// A recycled row still holds the builders of its last bind, so they are cleared first. One
		// builder is added per piece. The branch index decides which action sits in which slot, so
		// reordering the branches reorders the menu.
		bmb.clearBuilders();
		// With the DOT_9_1 layout the piece count is nine, so i runs 0 to 8 and every branch below
		// fills one slot. A larger count would add builders with no image, text or listener.
		for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
			TextInsideCircleButton.Builder builder = new TextInsideCircleButton.Builder();
			if (i == 0) {
				builder.normalImageRes(R.drawable.gps_new)
						.normalText(context.getResources().getString(R.string.location))
						.listener(new OnBMClickListener() {

							@Override
							public void onBoomButtonClick(int index) {
								// The location slot only shows a toast and starts nothing.
								Toast.makeText(context,
										context.getResources().getString(R.string.full_version), Toast.LENGTH_SHORT)
										.show();

							}
						});

			} else if (i == 1) {
				builder.normalImageRes(R.drawable.call_icon)
						.normalText(context.getResources().getString(R.string.call)).listener(new OnBMClickListener() {

							@Override
							public void onBoomButtonClick(int index) {
								// ACTION_CALL places the call directly and needs the call-phone
								// permission. The number is taken from the row's text view at
								// click time, not from the item.
								Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number_value.getText()));

								context.startActivity(call);

								return;
							}
						});

			} else if (i == 2) {
				builder.normalImageRes(R.drawable.contact_icon)
						.normalText(context.getResources().getString(R.string.add_contact))
						.listener(new OnBMClickListener() {

							@Override
							public void onBoomButtonClick(int index) {
								// SHOW_OR_CREATE_CONTACT opens a matching contact if one exists.
								// With EXTRA_FORCE_CREATE set, the creation screen opens without
								// first asking the user.
								Intent contactIntent = new Intent(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT,
										Uri.parse("tel:" + number_value.getText()));
								contactIntent.putExtra(ContactsContract.Intents.EXTRA_FORCE_CREATE, true);

								context.startActivity(contactIntent);
								return;

							}
						});

			} else if (i == 3) {

				builder.normalImageRes(R.drawable.star_icon)
						.normalText(context.getResources().getString(R.string.star))
						.listener(new OnBMClickListener() {

							@Override
							public void onBoomButtonClick(int index) {
								// Built from the visible texts plus the item's record id; the
								// first argument is the literal string "null".
								star_obj sobj = new star_obj("null", number_value.getText().toString(),
										number_title.getText().toString(), 1, item.number_id);
								// Uses the dstar field, which holds the helper made by the most
								// recent bind of any row.
								dstar.addBlockNumber(sobj);
								return;

							}
						});
			} else if (i == 4) {

				builder.normalImageRes(R.drawable.share_icon)
						.normalText(context.getResources().getString(R.string.share))
						.listener(new OnBMClickListener() {

							@Override
							public void onBoomButtonClick(int index) {
								Intent sendIntent = new Intent();
								sendIntent.setAction(Intent.ACTION_SEND);

								// The shared text takes the form "name: Ann  |  number:0501",
								// built from the row's current text views.
								sendIntent.putExtra(Intent.EXTRA_TEXT,
										"name: " + number_title.getText() + "  |  number:" + number_value.getText());
								sendIntent.setType("text/plain");
								context.startActivity(sendIntent);
								return;

							}
						});
			} else if (i == 5) {

				builder.normalImageRes(R.drawable.search_icon)
						.normalText(context.getResources().getString(R.string.search_by_name))
						.listener(new OnBMClickListener() {

							@Override
							public void onBoomButtonClick(int index) {
								if (callback != null) {
									// The boolean tells the callback which search to run: true
									// searches by name, and the number slot below passes false.
									callback.imageButtonOnClick(finalConvertView, finalPosition, true);
								}

								return;

							}
						});
			} else if (i == 6) {

				builder.normalImageRes(R.drawable.search_icon)
						.normalText(context.getResources().getString(R.string.search_by_number))
						.listener(new OnBMClickListener() {

							@Override
							public void onBoomButtonClick(int index) {
								if (callback != null) {
									callback.imageButtonOnClick(finalConvertView, finalPosition, false);
								}

								return;

							}
						});
			} else if (i == 7) {
				builder.normalImageRes(R.drawable.flag_icon)
						.normalText(context.getResources().getString(R.string.flag))
						.listener(new OnBMClickListener() {

							@Override
							public void onBoomButtonClick(int index) {
								// flagging needs at least two points
								if (points >= 2) {
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
									final EditText edittext = new EditText(context);
									alertDialogBuilder
											.setMessage(context.getResources().getString(R.string.reason));
									alertDialogBuilder
											.setTitle(context.getResources().getString(R.string.flag));
									alertDialogBuilder.setView(edittext);
									alertDialogBuilder.setPositiveButton(
											context.getResources().getString(R.string.send),
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {

													String flag_text = edittext.getText().toString();

													// send the flag report with location to the server
													JSONObject jsonObject = new JSONObject();
													// getGPS adds a "gps" object to this report and
													// returns the same instance, so the fields added
													// below sit beside it.
													jsonObject = getGPS(jsonObject);

													try {
														// Concatenating with "" turns a null field into the
														// four-letter string "null" instead of leaving the
														// key out.
														jsonObject.put("number", "" + item.number_value);
														jsonObject.put("name", "" + item.number_title);
														jsonObject.put("rec_id", "" + item.number_id);
														jsonObject.put("action", "1");
														jsonObject.put("text", "" + flag_text);

													} catch (JSONException e) {
														e.printStackTrace();
													}

													// When offline, the report is dropped after a toast,
													// and nothing is queued for later.
													if (isNetworkAvailable()) {
														Log.e("senddd", "1");

														// An AsyncTask can run only once, so each send
														// creates a new task.
														new SendFeedBackToServer(jsonObject).execute();
													} else
														Toast.makeText(context, R.string.no_connections,
																Toast.LENGTH_LONG).show();

													return;
												}
											});
									alertDialogBuilder.setNegativeButton(
											context.getResources().getString(R.string.cancel),
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int id) {
												}
											});

									alertDialogBuilder.show();
								} else {
									Toast.makeText(context, R.string.no_enough_points, Toast.LENGTH_LONG).show();
								}
								return;

							}
						});

			} else if (i == 8) {

				builder.normalImageRes(R.drawable.block_ico)
						.normalText(context.getResources().getString(R.string.block))
						.listener(new OnBMClickListener() {

							@Override
							public void onBoomButtonClick(int index) {

								// The block entry takes the texts shown in the row, not the item's
								// own fields.
								block_obj bobj = new block_obj(1, number_value.getText().toString(),
										number_title.getText().toString(), 1);
								dblock.addBlockNumber(bobj);

							}
						});
			}

			bmb.addBuilder(builder);

		}

		return convertView;
	}

	private List<String> getData() {
		List<String> data = new ArrayList<String>();
		// The bound stops one short, so for n BoomEnum constants the list holds the first n-1
		// names.
		for (int i = 0; i < BoomEnum.values().length - 1; i++)
			data.add(BoomEnum.values()[i] + "");
		return data;
	}

	/**
	 * name_search is true for search by name and false for search by number.
	 */
	public static interface PlayPauseClick {
		void imageButtonOnClick(final View viewClicked, final int position, final boolean name_search);
	}

	private void install_sharedp() {

		// Preferences live in a private file named by the app_id string resource.
		pref = context.getSharedPreferences(context.getString(R.string.app_id), Context.MODE_PRIVATE);

		editor = pref.edit();

	}

	/**
	 * Mutates and returns the passed object. Its "gps" key holds "lat" and "long" as strings,
	 * which are empty when no location is available.
	 */
	public JSONObject getGPS(JSONObject objnumbers) {
		JSONObject objgps = new JSONObject();
		GPSTracker gps = new GPSTracker(context);
		String latitude, longitude;
		// check if GPS enabled
		if (gps.canGetLocation()) {

			double latit = gps.getLatitude();
			double longit = gps.getLongitude();

			// Double.toString gives plain digits for normal coordinates, for example 24.7136 gives
			// "24.7136". Values below 0.001 switch to exponent form, for example 0.0001 gives
			// "1.0E-4".
			latitude = Double.toString(latit);
			longitude = Double.toString(longit);

			try {
				Log.e("testooo", (latitude + "  |  " + longitude));
				objgps.put("lat", "" + latitude);
				objgps.put("long", "" + longitude);
				objnumbers.put("gps", objgps);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			// Empty strings keep the report's shape the same whether or not a location was found.
			try {
				objgps.put("lat", "" + "");
				objgps.put("long", "" + "");
				objnumbers.put("gps", objgps);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return objnumbers;
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, which the null check
		// below treats as offline.
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	public Filter getFilter() {
		return null;
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread, while doInBackground runs on a worker
	 * thread between them. The dialog is therefore shown before the request and dismissed after
	 * it.
	 */
	private class SendFeedBackToServer extends AsyncTask<Void, Void, Void> {
		JSONObject object;
		ProgressDialog progressDialog;
		/**
		 * Set by the worker and read in onPostExecute; AsyncTask publishes the worker's writes to
		 * the UI thread before that callback runs.
		 */
		boolean check;

		public SendFeedBackToServer(JSONObject j) {
			object = j;
		}

		protected void onPause() {

		}

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(context);
			progressDialog.setIndeterminate(true);
			progressDialog.setMessage(context.getResources().getString(R.string.loading));
			progressDialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			// The network request runs off the UI thread; its boolean result alone picks the toast
			// shown afterwards.
			check = new ConnectionMethodsTwo(context).sendFlagToServer(object);
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			// The dialog is dismissed first, so the result toast is not hidden behind it.
			progressDialog.dismiss();

			if (check) {
				Toast.makeText(context, context.getString(R.string.flag_req), Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(context, context.getString(R.string.flag_req_err), Toast.LENGTH_LONG).show();
			}

		}

	}
}
