/*
 * Runs the command-line entry point with each option and compares what it prints. System.out is
 * swapped for an in-memory stream before each test and put back afterwards, so run returns all
 * output produced by MainUtils.main. Input logs are written to temporary files, and expected text
 * is built with the platform line separator.
 */
package dramerio.utils.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import dramerio.utils.log.LogUtils;

public class MainUtilsTest {

	/**
	 * Only the content is a placeholder here, and the passport is fixed as PASS1 in every record.
	 */
	static final String FIELDS = "[date=(Sat 2012-12-01 10:00:01), content=(%s),destination=(msisdn:+584141234567),"
			+ "origin=(http://bdv/apps/sms?PASS1),destinationRoute=(R1),originRoute=(R2)]";

	/**
	 * Output printed with println ends in the platform separator, so expected strings must use it
	 * to pass on every OS.
	 */
	static final String NL = System.lineSeparator();

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	PrintStream systemOut;

	@Before
	public void captureOut() {
		systemOut = System.out;
		// Autoflush is on so that everything printed is already in the buffer when run reads it.
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restoreOut() {
		// Restoring the saved stream keeps later tests and the test runner printing to the real
		// console.
		System.setOut(systemOut);
	}

	String write(String... lines) throws IOException {
		File file = folder.newFile();
		Files.write(file.toPath(), Arrays.asList(lines));
		return file.getPath();
	}

	String run(String... args) {
		MainUtils.main(args);
		// The buffer is never cleared, so a second run in the same test would return the earlier
		// output too.
		return out.toString();
	}

	@Test
	public void logPrintsTheContentOfEachLine() throws IOException {
		String path = write("2012-12-01 10:00:01 INFO " + String.format(FIELDS, "Hola") + " message_id is 1001",
				"2012-12-01 10:00:02 INFO " + String.format(FIELDS, "Adios") + " message_id is 1002");

		assertEquals("Content :Hola" + NL + "Content :Adios" + NL, run("-log", path));
	}

	@Test
	public void bdvCountsOnlyJmsRecords() throws IOException {
		String fields = " mensaje ID: 1001 " + String.format(FIELDS, "Hola");
		String path = write("2012-12-01 10:00:00 INFO ProxyBDV1 [tipo_msj=JMS] Enviado" + fields,
				"2012-12-01 10:00:01 INFO ProxyBDV1 [tipo_msj=WEB] Enviado" + fields,
				"2012-12-01 10:00:02 INFO ProxyBDV1 [tipo_msj=jms] REQ[abc]" + fields,
				"2012-12-01 10:00:04 INFO arranque del servicio");

		// Only the two lines tagged jms, in upper or lower case, are expected to count, while the
		// WEB line and the startup line add nothing.
		assertEquals("2" + NL, run("-bdv", path));
	}

	@Test
	public void smmpJoinsARecordThatRunsOverTwoLines() throws IOException {
		// Splitting on the embedded newline gives the two halves of one record, which are written
		// as separate lines so that the record spans two physical lines.
		String[] record = String.format(FIELDS, "Linea uno\nLinea dos").split("\n");
		String path = write("[2012-12-01 10:00:03] INFO Message submitted: ID:  5002 " + record[0], record[1],
				"[2012-12-01 10:00:04] INFO Respuesta recibida");

		// The following line has a date but no fields, so it ends the record without adding one,
		// and the two halves come out joined by one space.
		assertEquals("Content :Linea uno Linea dos" + NL, run("-smmp", path));
	}

	@Test
	public void serverJoinsARecordThatRunsOverTwoLines() throws IOException {
		String[] record = String.format(FIELDS, "Linea uno\nLinea dos").split("\n");
		String path = write("[2012-12-01 10:00:03] INFO Enviado a la cola [ws] mensaje ID: 7002 " + record[0], record[1],
				"[2012-12-01 10:00:04] INFO Respuesta recibida");

		assertEquals("Content :Linea uno Linea dos" + NL, run("-server", path));
	}

	@Test
	public void aMissingFileEndsInTheReadError() {
		// A path that does not exist must print only the read error message and nothing else.
		assertEquals("Error leyendo..." + NL, run("-log", new File(folder.getRoot(), "no-existe.log").getPath()));
	}

	@Test
	public void infPrintsTheVersion() {
		assertEquals("Version: 1.0" + NL, run("-inf"));
	}

	@Test
	public void helpPrintsEachOption() {
		String help = run("-help");
		// Only the presence of each option name is checked, not the wording or order of the help
		// text.
		for (String option : new String[] { "-bdv", "-log", "-smmp", "-server", "-inf", "-help" }) {
			assertTrue(option, help.contains(option));
		}
	}

	@Test
	public void printInfoPropertiesPrintsEachKeyAndValue() {
		Properties properties = new Properties();
		properties.setProperty("version", "1.0");
		properties.setProperty("nombre", "utils");
		LogUtils.printInfoProperties(properties);

		// Properties does not keep insertion order, so each key:value line is checked with
		// contains instead of comparing the whole output.
		assertTrue(out.toString().contains("version:1.0" + NL));
		assertTrue(out.toString().contains("nombre:utils" + NL));
	}

}
