/*
 * Loads properties from a file path or, failing that, from a classpath resource, and prints
 * properties as key:value lines.
 */
package dramerio.utils.log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

public class LogUtils {

	public static final Properties loadProperty(String fileName) throws IOException {

		Properties properties = new Properties();

		InputStream is = getInputStream(fileName);
		properties.load(is);
		is.close();

		return properties;
	}
	
	public static final InputStream getInputStream(String fileName) throws IOException{
		InputStream is;
		// If opening the name as a file fails for any reason, the same name is looked up as a
		// classpath resource relative to LogUtils.
		try {
			is = new FileInputStream(fileName);
		} catch (Exception ioe) {
			// Si no existe como archivo, se busca en el classpath
			try {
				is = LogUtils.class.getResourceAsStream(fileName);
			} catch (Exception ioe2) {
				throw new IOException("Error Obteniendo el InputStream");
			}
		}
		return is;
	}

	public static final void printInfoProperties(Properties infProp) {
		if (infProp == null)
			return;

		// propertyNames also yields keys found only in the defaults of the Properties, so those
		// entries are printed too.
		Enumeration names = infProp.propertyNames();

		while (names.hasMoreElements()) {
			Object key = names.nextElement();

			System.out.println(key + ":" + infProp.getProperty(key.toString()));
		}
	}

}
