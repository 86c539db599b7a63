/*
 * Callbacks fired while reading a log: start, end of each line, finish, and I/O error.
 */
package dramerio.utils.converter.log.base;

import java.io.IOException;

public interface ILogLineBase {

	public abstract void errorReadingLog(IOException ioe);

	public abstract void endReadingLog();

	public abstract void BegingReadingLog();

	public abstract void endLine();

}
