/*
 * Adds to the reading callbacks one method per SMS field of a log line, each handing that field's
 * text over as a string.
 */
package dramerio.utils.converter.log.base;

public interface ILogLineReader extends ILogLineBase {
	
	public void gettingSmsDate(String date);
	public void gettingSmsContent(String content);	
	public void gettingSmsOrigin(String origin);
	public void gettingSmsDestination(String destination);
	public void gettingSmsDestinationRoute(String destinationRoute);
	public void gettingSmsOriginRoute(String originRoute);
	public void gettingsmsMessageId(String messageId);
	public void gettingsmsPassport(String passport);

}
