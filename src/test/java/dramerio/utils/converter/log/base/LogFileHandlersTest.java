/*
 * Checks four log file handlers against small temporary log files. Each test writes lines to a
 * fresh file, passes the path to a handler's readFilebyLine together with a new LogObject, and
 * then inspects the records collected in its lLog list. Only content, messageId and passport are
 * compared for each record, and records are expected in file order. The cases cover lines without
 * fields being skipped, records that run to the end of the file, and records split over several
 * physical lines.
 */
package dramerio.utils.converter.log.base;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import dramerio.utils.converter.log.LogFileHandler;
import dramerio.utils.converter.log.LogFileHandlerProxyBDV;
import dramerio.utils.converter.log.LogFileHandlerSmpp;
import dramerio.utils.converter.log.LogFileHandlerSmpp_Server;

public class LogFileHandlersTest {

	static final String FIELDS = "[date=(Sat 2012-12-01 10:00:01), content=(%s),destination=(msisdn:+584141234567),"
			+ "origin=(http://bdv/apps/sms?%s),destinationRoute=(R1),originRoute=(R2)]";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Files.write puts a line separator after each argument, so every argument becomes one line of
	 * a new file in the rule's temporary folder, which is removed after each test.
	 */
	String write(String... lines) throws IOException {
		File file = folder.newFile();
		Files.write(file.toPath(), Arrays.asList(lines));
		return file.getPath();
	}

	/**
	 * Only these three fields are checked; date, origin and both routes are left unverified.
	 */
	void assertRecord(LogLineObject record, String content, String messageId, String passport) {
		assertEquals(content, record.content);
		assertEquals(messageId, record.messageId);
		assertEquals(passport, record.passport);
	}

	@Test
	public void logFileHandlerCollectsEachLineAsItsOwnRecordAndSkipsOtherLines() throws IOException {
		LogObject logObject = new LogObject();
		new LogFileHandler(logObject).readFilebyLine(write("2012-12-01 10:00:00 INFO arranque del servicio",
				"2012-12-01 10:00:01 INFO " + String.format(FIELDS, "Hola", "PASS1") + " message_id is 1001",
				"2012-12-01 10:00:02 INFO " + String.format(FIELDS, "Adios", "PASS2") + " message_id is 1002"));

		// The startup line has no bracketed fields, so only the two field-bearing lines are
		// expected to become records.
		assertEquals(2, logObject.lLog.size());
		assertRecord(logObject.lLog.get(0), "Hola", "1001", "PASS1");
		assertRecord(logObject.lLog.get(1), "Adios", "1002", "PASS2");
	}

	@Test
	public void proxyBdvHandlerTakesThePassportFromTheOriginAndSkipsAJmsLineWithoutFields() throws IOException {
		LogObject logObject = new LogObject();
		// The middle ACK line is tagged like the others but has no fields, and the test expects it
		// to produce no record.
		new LogFileHandlerProxyBDV(logObject).readFilebyLine(write(
				"2012-12-01 10:00:00 INFO ProxyBDV1 [tipo_msj=JMS] Enviado mensaje ID: 1001 " + String.format(FIELDS, "Hola?", "PASS1"),
				"2012-12-01 10:00:01 INFO ProxyBDV1 [tipo_msj=JMS] ACK[abc] sin campos",
				"2012-12-01 10:00:02 INFO ProxyBDV1 [tipo_msj=JMS] Enviado mensaje ID: 1002 " + String.format(FIELDS, "Adios", "PASS2")));

		assertEquals(2, logObject.lLog.size());
		// The question mark inside the content must survive even though the passport is taken from
		// the part of origin after a "?".
		assertRecord(logObject.lLog.get(0), "Hola?", "1001", "PASS1");
		assertRecord(logObject.lLog.get(1), "Adios", "1002", "PASS2");
	}

	@Test
	public void smppHandlerReportsBackToBackRecordsUpToTheEndOfTheFile() throws IOException {
		LogObject logObject = new LogObject();
		// All three records start on consecutive lines, and the last one is ended only by the end
		// of the file, yet it must still be reported.
		new LogFileHandlerSmpp(logObject).readFilebyLine(write(
				"[2012-12-01 10:00:01] INFO Message submitted: ID:  5001 " + String.format(FIELDS, "Uno", "PASS1"),
				"[2012-12-01 10:00:02] INFO Message submitted: ID:  5002 " + String.format(FIELDS, "Dos", "PASS2"),
				"[2012-12-01 10:00:03] INFO Message submitted: ID:  5003 " + String.format(FIELDS, "Tres", "PASS3")));

		assertEquals(3, logObject.lLog.size());
		assertRecord(logObject.lLog.get(0), "Uno", "5001", "PASS1");
		assertRecord(logObject.lLog.get(1), "Dos", "5002", "PASS2");
		assertRecord(logObject.lLog.get(2), "Tres", "5003", "PASS3");
	}

	@Test
	public void serverHandlerJoinsALastRecordThatRunsPastBlankLinesToTheEndOfTheFile() throws IOException {
		LogObject logObject = new LogObject();
		new LogFileHandlerSmpp_Server(logObject).readFilebyLine(write(
				"[2012-12-01 10:00:01] INFO Enviado a la cola [ws] mensaje ID: 7001 " + String.format(FIELDS, "Uno?", "PASS1"),
				"[2012-12-01 10:00:02] INFO Enviado a la cola [ws] mensaje ID: 7002 " + String.format(FIELDS, "Dos", "PASS2"),
				"[2012-12-01 10:00:03] INFO Enviado a la cola [ws] mensaje ID: 7003 " + String.format(FIELDS, "Tres\n\nlinea\n\n\nfinal", "PASS3")));

		assertEquals(3, logObject.lLog.size());
		assertRecord(logObject.lLog.get(0), "Uno?", "7001", "PASS1");
		assertRecord(logObject.lLog.get(1), "Dos", "7002", "PASS2");
		assertRecord(logObject.lLog.get(2), "Tres linea final", "7003", "PASS3");
	}

	@Test
	public void serverHandlerGoesOnPastARecordWithoutDateToARecordStartOnTheLastLine() throws IOException {
		LogObject logObject = new LogObject();
		new LogFileHandlerSmpp_Server(logObject).readFilebyLine(write(
				"[2012-12-01 10:00:01] INFO Enviado a la cola [ws] mensaje ID: 7001 content=(Sin fecha),destination=(msisdn:+584141234567)",
				"[2012-12-01 10:00:02] INFO Enviado a la cola [ws] mensaje ID: 7002 " + String.format(FIELDS, "Dos", "PASS2")));

		assertEquals(2, logObject.lLog.size());
		assertRecord(logObject.lLog.get(0), "Sin fecha", "", "");
		assertRecord(logObject.lLog.get(1), "Dos", "7002", "PASS2");
	}

}
