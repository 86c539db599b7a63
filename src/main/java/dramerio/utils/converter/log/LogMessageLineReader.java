/*
 * Implements ILogLineReader by printing each content value to standard output after the prefix
 * "Content :". Every other callback has an empty body, so the other fields, errors and read
 * boundaries leave no trace. It holds no state, so one instance can serve repeated reads.
 */
package dramerio.utils.converter.log;

import java.io.IOException;

import dramerio.utils.converter.log.base.ILogLineReader;

public class LogMessageLineReader implements ILogLineReader{


	
	@Override
	public void gettingSmsContent(String content) {
		
		System.out.println("Content :"+content);

	}

	@Override
	public void gettingSmsOrigin(String Origin) {

		
	}

	@Override
	public void gettingSmsDestination(String destination) {

		
	}

	@Override
	public void gettingSmsDestinationRoute(String destinationRoute) {

		
	}

	@Override
	public void gettingSmsOriginRoute(String originRoute) {
		
	}

	@Override
	public void gettingSmsDate(String date) {

		
	}

	@Override
	public void gettingsmsMessageId(String messageid) {
		
		
	}

	@Override
	public void gettingsmsPassport(String passport) {
	
		
	}

	@Override
	public void errorReadingLog(IOException ioe) {
		
	}

	@Override
	public void endReadingLog() {
		
	}

	@Override
	public void BegingReadingLog() {
		
	}

	@Override
	public void endLine() {
		
	}

}
