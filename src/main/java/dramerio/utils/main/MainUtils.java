package dramerio.utils.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

import dramerio.utils.converter.log.LogFileHandler;
import dramerio.utils.converter.log.LogFileHandlerProxyBDV;
import dramerio.utils.converter.log.LogFileHandlerSmpp;
import dramerio.utils.converter.log.LogFileHandlerSmpp_Server;
import dramerio.utils.converter.log.LogMessageLineReader;
import dramerio.utils.converter.log.LogMessageLineReaderProxyBDV;
import dramerio.utils.converter.log.LogMessageLineReaderSmpp;
import dramerio.utils.converter.log.LogMessageLineReaderSmpp_Server;
import dramerio.utils.converter.log.base.ILogLineReader;
import dramerio.utils.log.LogUtils;

//    -bdv : Archivos BDV por Nucleos

//    -log : Archivos BDV por Linea

//    -smmp: Archivos LOG por Nucleos desde SMPP

//    -server : Archivos Log por Linea desde SMPP

//    -inf : Informacion relacionada con la aplicacion

//    -help: Ayuda de la Aplicacion



public class MainUtils {

	
	/**
	 * args[0] selects the mode. Each branch returns after running, and an unrecognised flag does
	 * nothing.
	 */
	public static void main(String[] args) {
		try{
			
			//Archivos BDV por Nucleos
		    if(args[0].equals("-bdv")){
		    	// Each mode pairs a line reader with its matching file handler; the reader
		    	// receives the field callbacks the handler emits while reading.
		    	final ILogLineReader logLine = new LogMessageLineReaderProxyBDV();
		    	final LogFileHandlerProxyBDV log = new LogFileHandlerProxyBDV(logLine); 	
		    	log.readFilebyLine(args[1]);
		    	return;
		    }
		    
		    //Archivos BDV por Linea
		    if(args[0].equals("-log")){
		    	final ILogLineReader logLine = new LogMessageLineReader();
		    	final LogFileHandler log = new LogFileHandler(logLine); 	
		    	log.readFilebyLine(args[1]);
		    	return;
		    }
		    
		    //Archivos LOG por Nucleos desde SMPP
		    if(args[0].equals("-smmp")){
		    	final ILogLineReader logLine = new LogMessageLineReaderSmpp();
		    	final LogFileHandlerSmpp log = new LogFileHandlerSmpp(logLine); 	
		    	log.readFilebyLine(args[1]);
		    	return;
		    }
		    
		    //Archivos Log por Linea desde SMPP
		    if(args[0].equals("-server")){
		    	final ILogLineReader logLine = new LogMessageLineReaderSmpp_Server();
		    	final LogFileHandlerSmpp_Server log = new LogFileHandlerSmpp_Server(logLine); 	
		    	log.readFilebyLine(args[1]);
		    	return;
		    }
	
		    //Informacion relacionada con la aplicacion
		    if(args[0].equals("-inf")){
		    	// The leading slash makes the classpath lookup resolve from the root when no file
		    	// with this path exists.
		    	Properties prop = LogUtils.loadProperty("/inf/info.properties");
				System.out.println("Version: "+prop.get("version"));
				prop.clear();
				prop = null;
				return;
		    }
		    
		    //Ayuda de la Aplicacion
		    if(args[0].equals("-help")){
		    	// The help text is copied line by line to standard output, decoded with the
		    	// platform default charset.
		    	BufferedReader br = new BufferedReader(new InputStreamReader(LogUtils.getInputStream("/inf/help.txt")));
		    	String line; 
		    	while ((line = br.readLine()) != null) 
		    	System.out.println(line);
		    	br.close();
		    }
		        
		}catch (IOException ioe){
			// A read failure in any mode ends with this single message; the exception details are
			// not printed.
			System.out.println("Error leyendo...");
		}
	}	
}
