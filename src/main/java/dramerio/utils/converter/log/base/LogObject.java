/*
 * Collects parsed log lines in memory: each field callback writes into the current LogLineObject,
 * and endLine appends it to a list and starts a fresh one. Fields sent after the last endLine stay
 * in the current object and never reach the list.
 */
package dramerio.utils.converter.log.base;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LogObject implements ILogLineReader{
	
	LogLineObject logLineObject = new LogLineObject();	
	/**
	 * Gets one entry per endLine call; 100 is only the starting capacity, and the list grows past
	 * it.
	 */
	List<LogLineObject> lLog = new ArrayList<LogLineObject>(100);

	@Override
	public void errorReadingLog(IOException ioe) {}

	@Override
	public void endReadingLog() {}

	@Override
	public void BegingReadingLog() {}

	@Override
	public void endLine() {
		lLog.add(logLineObject);
		// A fresh object keeps the next line's fields from overwriting the one just stored in the
		// list.
		logLineObject = new LogLineObject();
	}

	@Override
	public void gettingSmsDate(String date) {
		logLineObject.setDate(date);
	}

	@Override
	public void gettingSmsContent(String content) {
		logLineObject.setContent(content);
	}

	@Override
	public void gettingSmsOrigin(String Origin) {		
		logLineObject.setOrigin(Origin);
	}

	@Override
	public void gettingSmsDestination(String destination) {
		logLineObject.setDestination(destination);
	}

	@Override
	public void gettingSmsDestinationRoute(String destinationRoute) {
		logLineObject.setDestinationRoute(destinationRoute);
	}

	@Override
	public void gettingSmsOriginRoute(String OriginRoute) {	
		logLineObject.setOriginRoute(OriginRoute);	
	}

	@Override
	public void gettingsmsMessageId(String messageid) {
		logLineObject.setMessageId(messageid);
	}

	@Override
	public void gettingsmsPassport(String passport) {
		logLineObject.setPassport(passport);
	}

}
