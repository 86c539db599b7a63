/*
 * Reads a proxy log line by line and keeps only lines whose type token equals "JMS", ignoring
 * case. It cuts their fields between fixed markers and passes them to an ILogLineReader in the
 * order date, seven fields, endLine. BegingReadingLog comes first and endReadingLog after the last
 * line. An IOException goes to errorReadingLog and is rethrown.
 */
package dramerio.utils.converter.log;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Scanner;

import dramerio.utils.converter.log.base.ILogLineReader;

public class LogFileHandlerProxyBDV {

	ILogLineReader logLineReader;

	public LogFileHandlerProxyBDV(ILogLineReader ilogLineReader) {
		this.logLineReader = ilogLineReader;
	}

	public void readFilebyLine(String path) throws IOException {

		FileInputStream is = null;
		Scanner scanner = null;
		// Assigned on every path of the nested catches below, so it never carries over from a
		// previous line.
		String type;

		try {
			is = new FileInputStream(path);

			scanner = new Scanner(is);

			logLineReader.BegingReadingLog();

			while (scanner.hasNext()) {
				String sCurrentLine = scanner.nextLine();
				try {
					// The type starts 20 characters after the start of "Proxy", 15 past its end,
					// and ends at "] Enviado", else at "] REQ[", else at "] ACK["; a later end
					// marker is tried only when the cut before it throws, and a line with none
					// gets " ", which never matches "JMS".
					type = sCurrentLine.substring(
							sCurrentLine.indexOf("Proxy") + 20,
							sCurrentLine.indexOf("] Enviado"));
				} catch (StringIndexOutOfBoundsException e1) {
					try {
						type = sCurrentLine.substring(
								sCurrentLine.indexOf("Proxy") + 20,
								sCurrentLine.indexOf("] REQ["));
					} catch (StringIndexOutOfBoundsException e2) {
						try {
							type = sCurrentLine.substring(
									sCurrentLine.indexOf("Proxy") + 20,
									sCurrentLine.indexOf("] ACK["));
						} catch (StringIndexOutOfBoundsException e3) {
							type = " ";
						}
					}
				}
				if (type.equalsIgnoreCase("JMS")) {

					try {
						String content = findSmsContent(sCurrentLine);

						String origin = findSmsOrigin(sCurrentLine);

						String destination = findSmsDestination(sCurrentLine);

						String destinationRoute = findSmsDestinationRoute(sCurrentLine);

						String originRoute = findSmsOriginRoute(sCurrentLine);

						String messageid = findSmsMessageId(sCurrentLine);

						String passport = findSmsPassport(sCurrentLine);

						// The date is cut as the first callback's argument, after all other cuts,
						// so a line that throws emits nothing.
						logLineReader.gettingSmsDate(findSmsDate(sCurrentLine));
						logLineReader.gettingSmsContent(content);
						logLineReader.gettingSmsOrigin(origin);
						logLineReader.gettingSmsDestination(destination);
						logLineReader.gettingSmsDestinationRoute(destinationRoute);
						logLineReader.gettingSmsOriginRoute(originRoute);
						logLineReader.gettingsmsMessageId(messageid);
						logLineReader.gettingsmsPassport(passport);
						logLineReader.endLine();
					} catch (StringIndexOutOfBoundsException e) {
						// A JMS line missing a field marker is skipped, and the read goes on.
					}
				}
			}

			logLineReader.endReadingLog();

		} catch (IOException e) {

			logLineReader.errorReadingLog(e);
			throw e;

		} finally {

			// Closing the Scanner also closes the stream it reads.
			if (scanner != null) {
				scanner.close();
			}
		}

	}

	public String findSmsDate(String lineOfLog) {

		return lineOfLog.substring(lineOfLog.indexOf("[date=") + 10,
				lineOfLog.indexOf("), content="));
	}

	public String findSmsContent(String lineOfLog) {

		try {
			return lineOfLog.substring(lineOfLog.indexOf("content=") + 9,
					lineOfLog.indexOf("),destination="));
		} catch (StringIndexOutOfBoundsException e) {
			// Used when the first cut throws, for example because "),destination=" is absent: the
			// content then ends at the first "),dest".
			return lineOfLog.substring(lineOfLog.indexOf("content=") + 9,
					lineOfLog.indexOf("),dest"));
		}

	}

	public String findSmsDestination(String lineOfLog) {

		return lineOfLog.substring(lineOfLog.indexOf("destination=") + 21,
				lineOfLog.indexOf("),origin="));
	}

	public String findSmsOrigin(String lineOfLog) {

		return lineOfLog.substring(lineOfLog.indexOf("origin=(") + 15,
				lineOfLog.indexOf("),destinationRoute="));
	}

	public String findSmsDestinationRoute(String lineOfLog) {

		return lineOfLog.substring(lineOfLog.indexOf("destinationRoute=") + 18,
				lineOfLog.indexOf("),originRoute="));
	}

	public String findSmsOriginRoute(String lineOfLog) {

		// Ends at the first ")]" in the line, wherever it occurs.
		return lineOfLog.substring(lineOfLog.indexOf("originRoute=") + 13,
				lineOfLog.indexOf(")]"));
	}

	public String findSmsMessageId(String lineOfLog) {

		// The id starts right after "mensaje ID: " (12 characters) and ends before " [date".
		return lineOfLog.substring(lineOfLog.indexOf("mensaje ID: ") + 12,
				lineOfLog.indexOf(" [date"));
	}

	public String findSmsPassport(String lineOfLog) {

		// The passport starts after the first "?" of the origin field.
		return lineOfLog.substring(lineOfLog.indexOf("?", lineOfLog.indexOf("origin=(")) + 1,
				lineOfLog.indexOf("),destinationRoute="));
	}
}
