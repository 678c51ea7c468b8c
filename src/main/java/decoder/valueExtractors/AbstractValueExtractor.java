/*
 * Base for the per-sentence extractors. It turns field strings into numbers and adds each as an
 * Item to the statistic ItemManager keeps for its EnumerationItem. Every Item is stamped with a
 * static time shared by all subclasses, which only extractTime sets, so a sentence calls
 * extractTime before its other values. Parse and null-field exceptions are not caught here and
 * reach the caller.
 */
package decoder.valueExtractors;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import storage.EnumerationItem;
import storage.Item;
import storage.ItemManager;

public abstract class AbstractValueExtractor {
	
	private ItemManager itemManager = ItemManager.getInstance();
	/**
	 * -1 means no time has been read yet, and every method except extractTime then stores nothing.
	 * The field is static, so GSA and VTG values, which carry no time, take the last time from any
	 * sentence type.
	 */
	private static long timeStamp = -1;
	
	public abstract void extractValues(String[] parsedMessage);
	
	protected void extractDouble(String value, EnumerationItem type, boolean valid)	{
		if(value.isEmpty() || timeStamp == -1) return;
		
		double storeDouble = Double.parseDouble(value);
		
		Item item = new Item(valid, timeStamp, storeDouble, type);
		itemManager.getItemStatistic(type).addItem(item);
	}
	
	protected void extractInt(String value, EnumerationItem type, boolean valid) {
		if(value.isEmpty() || timeStamp == -1) return;
		
		int storeInt = Integer.parseInt(value);
		
		Item item = new Item(valid, timeStamp, storeInt, type);
		itemManager.getItemStatistic(type).addItem(item);
	}
	
	protected void extractPos(String rawPos, String orientation, EnumerationItem type, boolean valid) {
		if((type == EnumerationItem.LATITUDE || type == EnumerationItem.LONGITUDE) && !rawPos.isEmpty() && !orientation.isEmpty()
			&& timeStamp != -1 ){
			
			Double rawData = Double.parseDouble(rawPos);
			if(orientation.equals("S") || orientation.equals("W")) rawData = -rawData;
			
			// Example: 4530.0 N gives deg 45 and minutes 30.0, so 45.5 degrees. For S or W the
			// sign is applied first and % keeps it, so -4530.0 gives -45 and -30.0, which is
			// -45.5.
			int deg = (int)(rawData / 100);
			double minutes = (rawData % 100);
			double degrees = deg + minutes/60.0;
			
			Item item = new Item(valid, timeStamp, degrees, type);
			itemManager.getItemStatistic(type).addItem(item);	
		}
	}
	
	protected void extractTime(String rawTime, boolean valid) {		
		if(!rawTime.isEmpty()){
			
			try{
				DateFormat dateFormat = new SimpleDateFormat("HHmmss");
				dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
				// Only the first six digits are parsed, and the date stays at the epoch day, so
				// the value is milliseconds since midnight UTC.
				Date date = dateFormat.parse(rawTime);
				// setiny sekundy (nepovinné) se přičtou zvlášť
				date.setTime(date.getTime() + Math.round(Double.parseDouble(rawTime) % 1 * 1000));
				
				Item item = new Item(valid, date.getTime(), date.getTime(), EnumerationItem.UTC_TIME);
				timeStamp = item.getTimeStamp();
				
				itemManager.getItemStatistic(EnumerationItem.UTC_TIME).addItem(item);
			}
			catch(ParseException ex){}
		}
	}
	
	protected void extractDate(String rawDate, boolean valid){
		if(!rawDate.isEmpty() && timeStamp != -1){

			try{
				DateFormat dateFormat = new SimpleDateFormat("ddMMyy");
				Date date = dateFormat.parse(rawDate);
				
				// The timestamp is the latest time, and the value is the date in milliseconds. No
				// zone is set on this format, so the JVM default zone applies.
				Item item = new Item(valid, timeStamp, date.getTime(), EnumerationItem.UTC_DATE);
				
				itemManager.getItemStatistic(EnumerationItem.UTC_DATE).addItem(item);
			}
			catch(ParseException ex){}
		}
	}
	
	protected void storeValue(double value, boolean valid, EnumerationItem itemType){
		if(timeStamp != -1){
			Item item = new Item(valid, timeStamp, value, itemType);
			itemManager.getItemStatistic(itemType).addItem(item);
		}
	}


}
