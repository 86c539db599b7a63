/*
 * Reads a log file in which a record begins at a line containing "Enviado a la cola" before " [ws"
 * and may go on over further lines. Those lines are joined to the start line with single spaces,
 * and fields are cut from the joined text between fixed markers. For each record an ILogLineReader
 * receives the date, seven fields and endLine. BegingReadingLog opens the read and endReadingLog
 * closes it; on an IOException, errorReadingLog is called and the exception is rethrown.
 */
package dramerio.utils.converter.log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import dramerio.utils.converter.log.base.ILogLineReader;

public class LogFileHandlerSmpp_Server {

	ILogLineReader logLineReader;

	public LogFileHandlerSmpp_Server(ILogLineReader ilogLineReader) {
		this.logLineReader = ilogLineReader;
	}

	public void readFilebyLine(String path) throws IOException {

		BufferedReader br = null;

		try {
			String sCurrentLineAux = null;
			br = new BufferedReader(new FileReader(path));
			logLineReader.BegingReadingLog();

			String sCurrentLine;
			while ((sCurrentLine = br.readLine()) != null) {
				try {
					// Throws when the line is not a queued-message line
					sCurrentLine.substring(
							sCurrentLine.indexOf("Enviado a la cola"),
							sCurrentLine.indexOf(" [ws"));
					// The mark is set before every look-ahead read and reset later returns to it;
					// this works only while the line read after the last mark stays within 65536
					// characters.
					br.mark(65536);
					sCurrentLineAux = br.readLine();
				} catch (StringIndexOutOfBoundsException e) {
					continue;
				}

				// Skips one blank line after the record start.
				if ("".equals(sCurrentLineAux)) {
					br.mark(65536);
					sCurrentLineAux = br.readLine();
				}
				boolean valid = true;
				String expr;
				// Lines starting with a word character are appended with a space; the first other
				// line is given back (reset) to the outer loop.
				while (valid && sCurrentLineAux != null) {
					try {
						expr = sCurrentLineAux.substring(0, 1);
						valid = expr.matches("\\w");

						if (valid) {
							sCurrentLine += " " + sCurrentLineAux;
							br.mark(65536);
							sCurrentLineAux = br.readLine();
						}
					} catch (StringIndexOutOfBoundsException e) {
						br.mark(65536);
						sCurrentLineAux = br.readLine();
					}
				}
				// When the file has ended, the reset leads back to the null read, so the outer
				// loop stops.
				br.reset();

				// No extractor here throws, so each record start produces callbacks even when a
				// marker is missing and its field is empty.
				String content = getSmsContent(sCurrentLine);
				String origin = getSmsOrigin(sCurrentLine);
				String destination = getSmsDestination(sCurrentLine);
				String destinationRoute = getSmsDestinationRoute(sCurrentLine);
				String originRoute = getSmsOriginRoute(sCurrentLine);
				String messageid = getSmsMessageId(sCurrentLine);
				String passport = getSmsPassport(sCurrentLine);

				logLineReader.gettingSmsDate(getSmsDate(sCurrentLine));
				logLineReader.gettingSmsContent(content);
				logLineReader.gettingSmsOrigin(origin);
				logLineReader.gettingSmsDestination(destination);
				logLineReader.gettingSmsDestinationRoute(destinationRoute);
				logLineReader.gettingSmsOriginRoute(originRoute);
				logLineReader.gettingsmsMessageId(messageid);
				logLineReader.gettingsmsPassport(passport);
				logLineReader.endLine();

			}

			logLineReader.endReadingLog();

		} catch (IOException e) {

			logLineReader.errorReadingLog(e);
			throw e;

		} finally {

			try {

				if (br != null) {
					br.close();
				}

			} catch (IOException ex) {

				ex.printStackTrace();
			}
		}

	}

	public String getSmsDate(String lineOfLog) {

		try {
			// Skips 10 characters from the start of "[date=", which is 6 long, and stops at "),
			// content=".
			return lineOfLog.substring(lineOfLog.indexOf("[date=") + 10,
					lineOfLog.indexOf("), content="));
		} catch (StringIndexOutOfBoundsException e) {
			return "";
		}
	}

	public String getSmsContent(String lineOfLog) {

		try {
			return lineOfLog.substring(lineOfLog.indexOf("content=") + 9,
					lineOfLog.indexOf("),destination="));
		} catch (StringIndexOutOfBoundsException e) {
			return "";
		}

	}

	public String getSmsDestination(String lineOfLog) {

		try {
			// Offset 21 passes "destination=" (12 characters) and 9 more; the value ends at
			// "),origin=".
			return lineOfLog.substring(lineOfLog.indexOf("destination=") + 21,
					lineOfLog.indexOf("),origin="));
		} catch (StringIndexOutOfBoundsException e) {
			return "";
		}

	}

	public String getSmsOrigin(String lineOfLog) {
		try {
			return lineOfLog.substring(lineOfLog.indexOf("origin=(") + 15,
					lineOfLog.indexOf("),destinationRoute="));
		} catch (StringIndexOutOfBoundsException e) {
			return "";
		}
	}

	public String getSmsDestinationRoute(String lineOfLog) {
		try {
			return lineOfLog.substring(
					lineOfLog.indexOf("destinationRoute=") + 18,
					lineOfLog.indexOf("),originRoute="));
		} catch (StringIndexOutOfBoundsException e) {
			return "";
		}
	}

	public String getSmsOriginRoute(String lineOfLog) {
		try {
			// Stops at the first ")]" in the joined text.
			return lineOfLog.substring(lineOfLog.indexOf("originRoute=") + 13,
					lineOfLog.indexOf(")]"));
		} catch (StringIndexOutOfBoundsException e) {
			return "";
		}
	}

	public String getSmsMessageId(String lineOfLog) {

		try {
			// The id runs from just after "mensaje ID: " (12 characters) to " [date".
			return lineOfLog.substring(
					lineOfLog.indexOf("mensaje ID: ") + 12,
					lineOfLog.indexOf(" [date"));

		} catch (StringIndexOutOfBoundsException e) {
			return "";
		}

	}

	public String getSmsPassport(String lineOfLog) {

		try {
			// The passport runs from just after the first "?" of the origin field up to
			// "),destinationRoute=".
			return lineOfLog.substring(lineOfLog.indexOf("?", lineOfLog.indexOf("origin=(")) + 1,lineOfLog.indexOf("),destinationRoute="));

		} catch (StringIndexOutOfBoundsException e) {
			return "";
		}

	}

	public static void main(String[] args) throws IOException {
	}
}
