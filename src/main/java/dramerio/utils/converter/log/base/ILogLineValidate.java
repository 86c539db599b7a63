package dramerio.utils.converter.log.base;

/**
 * Field checks for a log line. isValidLine receives the combined result as an argument instead of
 * returning it.
 */
public interface ILogLineValidate {
	
	public boolean isValidContent(String content);
	public boolean isValidOrigin(String content);
	public boolean isValidDestination(String content);
	public boolean isValidDestinationRoute(String content);
	public boolean isValidOriginRoute(String content);	
	/**
	 * Indica si la linea es valida, 
	 * true.- Porque todo lo anterior fue validado y es correcto!!
	 * @param _isLogicValid si la linea es valida
	 */
	public void isValidLine(boolean _isLogicValid);

}
