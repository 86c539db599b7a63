package dramerio.utils.converter.log;

import java.io.IOException;

import dramerio.utils.converter.log.base.ILogLineReader;

/**
 * Reader that counts the records it is given and prints the count when a read ends; per-field
 * callbacks do nothing.
 */
public class LogMessageLineReaderProxyBDV implements ILogLineReader{
	
	/**
	 * Incremented once per record, at endLine.
	 */
	int count = 0;

	@Override
	public void gettingSmsDate(String date) {
		
	}

	@Override
	public void gettingSmsContent(String content) {
		
	}

	@Override
	public void gettingSmsOrigin(String origin) {
		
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
		// Printed only when a read completes without a parse or I/O exception.
		System.out.println(count);
		
	}

	@Override
	public void BegingReadingLog() {
		
	}

	@Override
	public void endLine() {
		count ++;
		
	}

}
