package dramerio.utils.converter.log.base;

/**
 * Receives each field parsed from a log line. The implementation decides where each value goes
 * until endLine closes the line.
 */
public interface ILogLineReader extends ILogLineBase {
	
	public void gettingSmsDate(String content);
	public void gettingSmsContent(String content);	
	public void gettingSmsOrigin(String content);
	public void gettingSmsDestination(String content);
	public void gettingSmsDestinationRoute(String content);
	public void gettingSmsOriginRoute(String content);
	public void gettingsmsMessageId(String content);
	public void gettingsmsPassport(String password);

}
