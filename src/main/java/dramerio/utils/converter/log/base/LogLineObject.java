/*
 * Holds one parsed log record as eight string fields that are filled through setters and read
 * directly by same-package code, since the class has no getters.
 */
package dramerio.utils.converter.log.base;

/**
 * One record collected by LogObject, a field per value parsed from the log.
 */
public class LogLineObject {

	/**
	 * The fields are package-private so tests in this package can compare them without accessors,
	 * and any field whose setter is never called stays null.
	 */
	String date;
	String content;
	String origin;
	String destination;
	String destinationRoute;
	String originRoute;
	String messageId;
	String passport;

	public void setDate(String date) {
		this.date = date;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setDestinationRoute(String destinationRoute) {
		this.destinationRoute = destinationRoute;
	}

	public void setOriginRoute(String originRoute) {
		this.originRoute = originRoute;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setPassport(String passport) {
		this.passport = passport;
	}

}
