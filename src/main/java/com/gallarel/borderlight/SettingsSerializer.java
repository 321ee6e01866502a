/*
 * These methods export and import a fixed set of settings as one short text string. serialize
 * reads each listed int and boolean preference, strips COMMON_PREFIX from its key, and joins
 * "key:value" pairs with underscores. It then gzips the text, Base64-encodes it and wraps it in
 * square brackets. deserialize reverses those steps and writes back only the keys found in the two
 * sets, all in one editor. Both sides use the same preferences file as the settings screen.
 */
package com.gallarel.borderlight;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class SettingsSerializer {

	private Context context;
	private SharedPreferences prefs;
	//pref keys you want to serialize, by type
	private Set<String>ints = new HashSet<>();
	private Set<String>booleans = new HashSet<>();

	private static final String COMMON_PREFIX ="com.gallarel.borderlight";

	public SettingsSerializer(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("com.gallarel.borderlight",Context.MODE_PRIVATE);
		ints.add(AppConstants.PREF_BORDER_SIZE);
		ints.add(AppConstants.PREF_BORDER_SIZE_LOCKSCREEN);
		ints.add(AppConstants.PREF_CYCLE_SPEED);
		ints.add(AppConstants.PREF_IMAGE_DESATURATION_LOCKED);
		ints.add(AppConstants.PREF_IMAGE_DESATURATION_UNLOCKED);
		ints.add(AppConstants.PREF_IMAGE_VISIBILITY_LOCKED);
		ints.add(AppConstants.PREF_IMAGE_VISIBILITY_UNLOCKED);
		ints.add(AppConstants.PREF_NOTCH_FULLNESS_BOTTOM);
		ints.add(AppConstants.PREF_NOTCH_WIDTH);
		ints.add(AppConstants.PREF_NOTCH_HEIGHT);
		ints.add(AppConstants.PREF_NOTCH_RADIUS_BOTTOM);
		ints.add(AppConstants.PREF_NOTCH_RADIUS_TOP);
		ints.add(AppConstants.PREF_RADIUS_TOP);

		booleans.add(AppConstants.PREF_ENABLE_NOTCH);
		booleans.add(AppConstants.PREF_ENABLE_IMAGE);

	}

	private String decode(String data) throws IOException {
		// The first and last characters are dropped without being checked; an empty string throws
		// here, which makes deserialize return false.
		data = data.substring(1, data.length() - 1);//strip square brackets
		byte[] gzipData = Base64.decode(data,Base64.NO_WRAP);
		GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(gzipData));
		BufferedReader bf = new BufferedReader(new InputStreamReader(gis, "UTF-8"));
		String outStr = "";
		String line;
		// readLine drops line breaks, which loses nothing because the serialized text never
		// contains any.
		while ((line=bf.readLine())!=null) {
			outStr += line;
		}
		return outStr;
	}

	public String serialize(){
		return encode(serializeUnencoded());
	}

	public boolean deserialize(String serialized) {
		try {
			String unencoded = decode(serialized);
			// For example, "a:12_b:1" splits into "a:12" and "b:1", so keys and values must
			// contain neither '_' nor ':'.
			String[]pairs = unencoded.split("_");
			SharedPreferences.Editor editor = prefs.edit();
			for(String pair : pairs){
				String[]keyVal = pair.split(":");
				// Adding the prefix back only matches the sets if each listed key starts with
				// COMMON_PREFIX, which serialize removed.
				String key = COMMON_PREFIX + keyVal[0];

				if(ints.contains(key)){
					// A value that is not a number throws here; the catch returns false, and
					// because apply() is never reached nothing is saved.
					editor.putInt(key,Integer.parseInt(keyVal[1]));
				}
				else if(booleans.contains(key)){
					boolean bool = false;
					// Any value other than "1" is read as false.
					if(keyVal[1].equals("1"))bool = true;
					// The image flag is restored only when an image already exists on this device;
					// otherwise that pair is skipped and the current value stays.
					if(key.equals(AppConstants.PREF_ENABLE_IMAGE)){
						ImageProvider imageProvider = new ImageProvider();
						if(imageProvider.hasImage(context)){
							editor.putBoolean(key,bool);
						}
					}
					else{
						editor.putBoolean(key,bool);
					}
				}
			}
			editor.apply();
			return true;
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}



	}

	//return serialized unencoded keysettings as string
	private String serializeUnencoded(){
		StringBuilder stringBuilder = new StringBuilder();
		boolean first = true;
		for(String key : ints){
			// The first flag prevents a leading underscore, and because ints is never empty each
			// boolean can always prepend one; HashSet order does not matter because import matches
			// by key.
			if(!first)stringBuilder.append('_');
			first = false;
			stringBuilder.append(serializeInt(key));
		}

		for(String key : booleans){
			stringBuilder.append('_');
			stringBuilder.append(serializeBoolean(key));
		}
		return stringBuilder.toString();
	}


	// gzip and base 64 encode input, wrap in square brackets
	private String encode(String input) {
		// Stays null if compression throws, so serialize can return null.
		String output = null;

		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream(input.length());
			GZIPOutputStream gzip = new GZIPOutputStream(out);
			gzip.write(input.getBytes());
			gzip.close();

			byte[]gzipData = out.toByteArray();
			out.close();

			// NO_WRAP keeps the Base64 on one line, and the brackets are the two end characters
			// that decode strips.
			output = "[" + new String(Base64.encode(gzipData,Base64.NO_WRAP)) + "]";

		} catch (IOException e) {
			e.printStackTrace();
		}

		return output;
	}

	private String serializeInt(String keyWithPrefix){
		String key = keyWithPrefix.replace(COMMON_PREFIX,"");
		// A preference that was never set is exported as 0, and a boolean as "0".
		int value = prefs.getInt(keyWithPrefix,0);
		String retVal = key + ":" + Integer.toString(value);

		return retVal;
	}

	private String serializeBoolean(String keyWithPrefix){
		String key = keyWithPrefix.replace(COMMON_PREFIX,"");
		boolean value = prefs.getBoolean(keyWithPrefix,false);
		String valueStr = "0";
		if(value)valueStr = "1";
		String retVal = key + ":" + valueStr;
		return retVal;
	}


}
