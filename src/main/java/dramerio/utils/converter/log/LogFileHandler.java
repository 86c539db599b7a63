/*
 * Reads a log file line by line, cuts each field out of a line by the text between fixed markers,
 * and passes the fields to an ILogLineReader. The reader gets BegingReadingLog first, then for
 * each accepted line the date, seven field callbacks and endLine, then endReadingLog after the
 * last line; an IOException gives errorReadingLog instead. The validator set by the constructor
 * accepts every line, so a line is dropped only when one of its cuts throws.
 */
package dramerio.utils.converter.log;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Scanner;

import dramerio.utils.converter.log.base.ILogLineReader;
import dramerio.utils.converter.log.base.ILogLineValidate;

public class LogFileHandler {

	ILogLineReader logLineReader;
	/**
	 * Package-private, so code in the same package can swap in a stricter validator after
	 * construction; isValidLine(false) reports each dropped line.
	 */
	ILogLineValidate logLineValidate;

	public LogFileHandler(ILogLineReader ilogLineReader) {
		this.logLineReader = ilogLineReader;
		logLineValidate = new ILogLineValidate() {

			@Override
			public boolean isValidContent(String content) {

				return true;
			}

			@Override
			public boolean isValidOrigin(String content) {

				return true;
			}

			@Override
			public boolean isValidDestination(String content) {

				return true;
			}

			@Override
			public boolean isValidDestinationRoute(String content) {

				return true;
			}

			@Override
			public boolean isValidOriginRoute(String content) {

				return true;
			}

			@Override
			public void isValidLine(boolean isValidLine) {

			}
		};
	}

	public void readFilebyLine(String path) throws IOException {

		FileInputStream is = null;
		Scanner scanner = null;

		try {
			is = new FileInputStream(path);

			scanner = new Scanner(is);

			logLineReader.BegingReadingLog();

			// Scanner.hasNext looks for a token, so trailing lines holding only whitespace end the
			// loop without being read.
			while (scanner.hasNext()) {

				String sCurrentLine = scanner.nextLine();

				try {
					String content = findSmsContent(sCurrentLine);

					String origin = findSmsOrigin(sCurrentLine);

					String destination = findSmsDestination(sCurrentLine);

					String destinationRoute = findSmsDestinationRoute(sCurrentLine);

					String originRoute = findSmsOriginRoute(sCurrentLine);

					String messageid = findSmsMessageId(sCurrentLine);

					String passport = findSmsPassport(sCurrentLine);

					// Every field is cut before the first callback, and the date is cut as that
					// callback's argument, so a line that throws never leaves a partial record in
					// the reader.
					if (logLineValidate.isValidContent(content)
							&& logLineValidate.isValidDestination(destination)
							&& logLineValidate
									.isValidDestinationRoute(destinationRoute)
							&& logLineValidate.isValidOrigin(origin)
							&& logLineValidate.isValidOriginRoute(originRoute)) {

						logLineReader.gettingSmsDate(findSmsDate(sCurrentLine));
						logLineReader.gettingSmsContent(content);
						logLineReader.gettingSmsOrigin(origin);
						logLineReader.gettingSmsDestination(destination);
						logLineReader
								.gettingSmsDestinationRoute(destinationRoute);
						logLineReader.gettingSmsOriginRoute(originRoute);
						logLineReader.gettingsmsMessageId(messageid);
						logLineReader.gettingsmsPassport(passport);
						logLineReader.endLine();

					} else {

						logLineValidate.isValidLine(false);

					}
				} catch (StringIndexOutOfBoundsException e) {
					// A line missing a field marker is not a record: it counts as invalid and the read
					// goes on.
					logLineValidate.isValidLine(false);
				}

			}

			logLineReader.endReadingLog();

		} catch (IOException e) {

			logLineReader.errorReadingLog(e);
			throw e;

		} finally {

			try {
				if (scanner != null) {
					scanner.close();
					scanner = null;
				}
				if (is != null) {
					is.close();
					is = null;
				}

			} catch (IOException ex) {

				ex.printStackTrace();
			}
		}

	}

	public String findSmsDate(String lineOfLog) {

		// Starts 10 characters after the start of "[date=", which is 4 past its end; a missing end
		// marker makes indexOf return -1, and substring then throws.
		return lineOfLog.substring(lineOfLog.indexOf("[date=") + 10,
				lineOfLog.indexOf("), content="));
	}

	public String findSmsContent(String lineOfLog) {

		return lineOfLog.substring(lineOfLog.indexOf("content=") + 9,
				lineOfLog.indexOf("),destination="));
	}

	public String findSmsOrigin(String lineOfLog) {

		return lineOfLog.substring(lineOfLog.indexOf("origin=(") + 15,
				lineOfLog.indexOf("),destinationRoute="));
	}

	public String findSmsDestination(String lineOfLog) {

		// "destination=" is 12 characters, and offset 21 skips 9 more; "destinationRoute=" does
		// not contain "destination=", so the search finds the plain destination field.
		return lineOfLog.substring(lineOfLog.indexOf("destination=") + 21,
				lineOfLog.indexOf("),origin="));
	}

	public String findSmsDestinationRoute(String lineOfLog) {

		return lineOfLog.substring(lineOfLog.indexOf("destinationRoute=") + 18,
				lineOfLog.indexOf("),originRoute="));
	}

	public String findSmsOriginRoute(String lineOfLog) {

		return lineOfLog.substring(lineOfLog.indexOf("originRoute=") + 13,
				lineOfLog.indexOf(")] message_id"));
	}

	public String findSmsMessageId(String lineOfLog) {

		return lineOfLog.substring(
				lineOfLog.indexOf("message_id is") + 14, lineOfLog.length());
	}

	public String findSmsPassport(String lineOfLog) {
		try {
			// Cuts from "apps" to ",destinationRoute=", then keeps what follows the first "?" up
			// to the first ")"; a failed cut gives an empty passport rather than dropping the
			// line.
			String aux = lineOfLog.substring(lineOfLog.indexOf("apps"),
					lineOfLog.indexOf(",destinationRoute="));
			return aux.substring(aux.indexOf("?") + 1, aux.indexOf(")"));

		} catch (StringIndexOutOfBoundsException e) {
			return "";
		}
	}

}
