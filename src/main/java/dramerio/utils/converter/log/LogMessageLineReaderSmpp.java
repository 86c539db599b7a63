/*
 * Each content callback writes one line to standard output: the prefix "Content :" and then the
 * value. With LogFileHandlerSmpp, a content cut that fails arrives as an empty string and prints
 * the prefix alone. Nothing is stored between calls, so the order of callbacks has no effect and
 * one instance can be reused across reads.
 */
package dramerio.utils.converter.log;

import java.io.IOException;

import dramerio.utils.converter.log.base.ILogLineReader;

/**
 * Reader for LogFileHandlerSmpp that prints only the content of each record; every other callback
 * does nothing.
 */
public class LogMessageLineReaderSmpp implements ILogLineReader{

	@Override
	public void gettingSmsDate(String date) {
		
	}

	@Override
	public void gettingSmsContent(String content) {
		System.out.println("Content :"+content);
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
		
	}

	@Override
	public void BegingReadingLog() {
		
	}

	@Override
	public void endLine() {
		
	}
	
	
}
