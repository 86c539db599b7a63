/*
 * Reads a log file in which a record starts at a line holding "Message submitted:" before " ID:"
 * and may continue over the lines that follow. Continuation lines are joined to the start line
 * with spaces, and the joined text is cut into fields between fixed markers. The fields go to an
 * ILogLineReader as date, seven fields and endLine. BegingReadingLog comes first and endReadingLog
 * last; an IOException is reported through errorReadingLog and rethrown. Lines outside records are
 * ignored.
 */
package dramerio.utils.converter.log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import dramerio.utils.converter.log.base.ILogLineReader;

public class LogFileHandlerSmpp {

	ILogLineReader logLineReader;

	public LogFileHandlerSmpp(ILogLineReader ilogLineReader) {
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
					// Throws when the line is not a submitted-message line
					sCurrentLine.substring(
							sCurrentLine.indexOf("Message submitted:"),
							sCurrentLine.indexOf(" ID:"));
					// A mark is set before each look-ahead read so that reset can give back the
					// line that ends the record; the line read after the last mark must fit within
					// 65536 characters for reset to work.
					br.mark(65536);
					sCurrentLineAux = br.readLine();
				} catch (StringIndexOutOfBoundsException e) {
					continue;
				}

				// One blank line directly after the record start is skipped.
				if ("".equals(sCurrentLineAux)) {
					br.mark(65536);
					sCurrentLineAux = br.readLine();
				}
				boolean valid = true;
				String expr;
				// Following lines are joined with a space while their first character is a word
				// character, up to the first line that starts otherwise or the end of the file.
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
				// Rewinds to the last mark, so the line that stopped the joining (" x" above) is
				// read again by the outer loop and can start the next record; at end of file the
				// next read returns null again.
				br.reset();

				// Every extractor here returns an empty string on a missing marker.
				String content = getSmsContent(sCurrentLine);
				String origin = getSmsOrigin(sCurrentLine);
				String destination = getSmsDestination(sCurrentLine);
				String destinationRoute = getSmsDestinationRoute(sCurrentLine);
				String originRoute = getSmsOriginRoute(sCurrentLine);
				String messageid = getSmsMessageId(sCurrentLine);
				String passport = getSmsPassport(sCurrentLine);

				// Every matched record start yields a full set of callbacks, even when all its
				// fields are empty.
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
			// Ends at the first ")]" in the joined text.
			return lineOfLog.substring(lineOfLog.indexOf("originRoute=") + 13,
					lineOfLog.indexOf(")]"));
		} catch (StringIndexOutOfBoundsException e) {
			return "";
		}
	}

	public String getSmsMessageId(String lineOfLog) {
		try {
			// The id starts right after "Message submitted: ID:  " (24 characters, with two
			// trailing spaces) and ends before " [date".
			return lineOfLog.substring(lineOfLog.indexOf("Message submitted: ID:  ") + 24,
							lineOfLog.indexOf(" [date"));
		} catch (StringIndexOutOfBoundsException e) {
			return "";
		}
	}

	public String getSmsPassport(String lineOfLog) {
		try {
			// Cuts from "apps" to ",destinationRoute=", then keeps the text after the first "?" up
			// to the first ")".
			String aux = lineOfLog.substring(lineOfLog.indexOf("apps"),lineOfLog.indexOf(",destinationRoute="));
			return aux.substring(aux.indexOf("?")+1,aux.indexOf(")"));
			
		} catch (StringIndexOutOfBoundsException e) {
			return "";
		}
	}
}
