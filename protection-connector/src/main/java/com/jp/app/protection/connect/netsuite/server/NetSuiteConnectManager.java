/*
 * Keeps one shared connection to the NetSuite SOAP web service: it layers settings from a
 * working-directory properties file over bundled defaults, sets up file logging, builds the port
 * lazily, logs in and caches the custom asset record type. Beans report their creation and
 * destruction, so the first one locks protection support and starts watching the config file, and
 * the last one logs off, unlocks and stops watching. A config file change drops the session and
 * port, so the next isAlive call rebuilds them from the new settings. The port stays null until
 * isAlive has run initWS successfully.
 */
package com.jp.app.protection.connect.netsuite.server;

import com.jp.app.protection.connect.shared.ProtectionConnectFormatter;
import com.jp.app.protection.connect.shared.ProtectionConnectLogger;
import com.talbemex.webservices.platform.core_2008_2.CustomizationType;
import com.talbemex.webservices.platform.core_2008_2.GetCustomizationResult;
import com.talbemex.webservices.platform.core_2008_2.Passport;
import com.talbemex.webservices.platform.core_2008_2.Record;
import com.talbemex.webservices.platform.core_2008_2.RecordRef;
import com.talbemex.webservices.platform.core_2008_2.Status;
import com.talbemex.webservices.platform.core_2008_2.types.GetCustomizationType;
import com.talbemex.webservices.platform.core_2008_2.types.RecordType;
import com.talbemex.webservices.platform.messages_2008_2.ObjectFactory;
import com.talbemex.webservices.platform.messages_2008_2.SearchPreferences;
import com.talbemex.webservices.platform.messages_2008_2.SessionResponse;
import com.talbemex.webservices.platform_2008_2.NetSuitePortType;
import com.talbemex.webservices.platform_2008_2.NetSuiteService;
import com.talbemex.webservices.setup.customization_2008_2.CustomRecordType;
import com.sun.xml.bind.api.JAXBRIContext;
import com.sun.xml.ws.api.message.Headers;
import com.sun.xml.ws.developer.WSBindingProvider;

import dev.util.FileWatcher;
import dev.util.FileWatcherListener;
import dev.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPFault;
import javax.xml.ws.soap.SOAPFaultException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NetSuiteConnectManager implements FileWatcherListener {

  /**
   * LOG_FILE contains %g, which FileHandler replaces with the rotation generation, giving
   * NetSuiteConnector0.log up to NetSuiteConnector49.log with the count of 50 used in initLogger;
   * CONFIG_FILE is relative, so it resolves against the process working directory.
   */
  protected static final String CONFIG_FILE = "NetSuiteConnector.properties", LOG_FILE = "NetSuiteConnector%g.log", PROP_URL = "url",
      PROP_LOGIN_EMAIL = "login.email", PROP_LOGIN_PASSWORD = "login.password", PROP_LOGIN_ACCOUNT = "login.account",
      PROP_LOG_LEVEL = "log.level", PROP_LOG_PATH = "log.path", ASSET_RECORD_SCRIPT_ID = "customrecord_asset";
  private static NetSuiteConnectManager fInstance;

  protected NetSuiteService fService;
  protected NetSuitePortType fPort;
  protected SessionResponse fSession;
  protected CustomRecordType fAssetRecordType;
  protected RecordRef fAssetRecordRef;

  /**
   * Set to body-fields-only in the constructor and attached to every request as an outbound SOAP
   * header in initWS.
   */
  protected SearchPreferences fSearchPreferences = new SearchPreferences();
  /**
   * fProperties holds the config file values and fDefaultProperties holds the bundled
   * res/default.properties; getProperty falls back from the first to the second.
   */
  protected Properties fProperties = new Properties(), fDefaultProperties = new Properties();
  protected ProtectionConnectLogger fLogger;
  protected FileWatcher fFileWatcher;
  protected FileHandler fFileHandler;
  /**
   * Number of live beans; only its moves from 0 to 1 and back to 0 start and stop the background
   * processes.
   */
  protected int fActiveBeans = 0;
  /**
   * fFreezeListener starts true, so the first fileModified event only clears it and fileAvailable
   * is ignored until then; fLoggedIn decides whether logoff sends a logout.
   */
  protected boolean fFreezeListener = true, fLoggedIn;

  /**
   * Defaults must load before the file properties, and both before initLogger, which reads
   * log.path and log.level through getProperty; anything logged earlier goes to the console. The
   * watcher is created only if the file exists at this moment.
   */
  private NetSuiteConnectManager() {
    super();
    fSearchPreferences.setBodyFieldsOnly(true);
    loadDefaultProperties();
    loadProperties();
    initLogger();
    if (new File(CONFIG_FILE).exists()) {
      fFileWatcher = new FileWatcher(new File(CONFIG_FILE));
    }
    logInfo("********** NetSuite Connector - " + Version.getInstance().getFullVersion() + " **********");
  }

  /**
   * @return the 'NetSuiteConnectManager' instance
   */
  public static synchronized NetSuiteConnectManager getInstance() {
    if (fInstance == null) {
      fInstance = new NetSuiteConnectManager();
    }
    return fInstance;
  }

  public synchronized void beanCreated() {
    // Only the first bean locks protection support with this logger and starts the watcher; later
    // beans just raise the count.
    if (fActiveBeans == 0) {
      ProtectionSupport.getInstance(fLogger).lock();
      if (fFileWatcher != null) {
        fFileWatcher.addFileWatcherListener(this);
        fFileWatcher.start();
      }
      logDebug("Background processes started");
    }
    fActiveBeans++;
  }

  public synchronized void beanDestroyed() {
    // The count never drops below zero, so every call made while it is 0, including surplus calls,
    // repeats the logoff, unlock and watcher stop.
    if (fActiveBeans > 0) {
      fActiveBeans--;
    }
    if (fActiveBeans == 0) {
      logoff();
      ProtectionSupport.getInstance().unlock();
      if (fFileWatcher != null) {
        fFileWatcher.removeFileWatcherListener(this);
        fFileWatcher.stop();
      }
      logDebug("Background processes stopped");
    }
  }

  public synchronized void fileAvailable(FileWatcher aFileWatcher, boolean aFlag) {
    // Reacts only to a true flag once the first modification has unfrozen the listener; nulling
    // service and port makes the next isAlive run initWS again with the reloaded URL.
    if (!fFreezeListener && aFlag) {
      logoff();
      loadProperties();
      initLogger();
      fService = null;
      fPort = null;
      logDebug("Properties file available: " + CONFIG_FILE);
    }
  }

  public synchronized void fileModified(FileWatcher aFileWatcher) {
    // The first modification event after start only unfreezes; each later one logs off, reloads,
    // rebuilds the logger and drops the port.
    if (fFreezeListener) {
      fFreezeListener = false;
    } else {
      logoff();
      loadProperties();
      initLogger();
      fService = null;
      fPort = null;
      logDebug("Properties file re-loaded on change");
    }
  }

  public NetSuitePortType getPort() {
    return fPort;
  }

  public SearchPreferences getSearchPreferences() {
    return fSearchPreferences;
  }

  public CustomRecordType getAssetRecordType() {
    return fAssetRecordType;
  }

  public RecordRef getAssetRecordRef() {
    return fAssetRecordRef;
  }

  /**
   * Three cases: no port means initWS then login, with login skipped when initWS fails because of
   * the short-circuit &&; a port whose session probe fails means a re-login on the same port;
   * otherwise true. Being synchronized, it cannot interleave with a config reload.
   */
  public synchronized boolean isAlive() {
    boolean result = false;
    if (fPort == null) {
      result = initWS() && login();
    } else if (!isSessionAlive()) {
      logDebug("Logged out from NetSuite by time out process. Try to re-login");
      fLoggedIn = false;
      result = login();
      if (!result) {
        logDebug("Failed to re-login");
      }
    } else {
      result = true;
      logDebug("NetSuite session is OK");
    }
    return result;
  }

  /**
   * Delegates to ProtectionSupport.isOk and logs the event name when that is false.
   */
  public boolean checkLicense(String anEvent) {
    boolean result = ProtectionSupport.getInstance().isOk();
    if (!result) {
      logError("UNLICENSED. Unable to process event: " + anEvent);
    }
    return result;
  }

  /**
   * These log methods print to the console while fLogger is null, that is before initLogger or
   * after it failed.
   */
  public void logInfo(String aMessage) {
    if (fLogger == null) {
      System.out.println("INFO: " + aMessage);
    } else {
      fLogger.logInfo(aMessage);
    }
  }

  public void logWarn(String aMessage) {
    if (fLogger == null) {
      System.out.println("WARN: " + aMessage);
    } else {
      fLogger.logWarn(aMessage);
    }
  }

  public void logDebug(String aMessage) {
    if (fLogger == null) {
      System.out.println("DEBUG: " + aMessage);
    } else {
      fLogger.logDebug(aMessage);
    }
  }

  public void logError(String aMessage) {
    logError(aMessage, null);
  }

  public void logError(Throwable aThrowable) {
    logError(null, aThrowable);
  }

  /**
   * Without a logger it prints the message, or the throwable's message when the message has no
   * value; otherwise both go to the logger.
   */
  public void logError(String aMessage, Throwable aThrowable) {
    if (fLogger == null) {
      System.err.println("EROR: " + (StringUtils.noValue(aMessage) ? aThrowable.getMessage() : aMessage));
    } else {
      fLogger.logError(aMessage, aThrowable);
    }
  }

  /**
   * Scans the fault detail for elements named error, case-insensitive, and returns the text of the
   * first description child found in any of them; an error without one is skipped. Example: detail
   * <error><code>X</code><description>Bad id</description></error> gives "Bad id". With no detail
   * or no description, the fault string is returned.
   */
  public String getSOAPExceptionMessage(SOAPFaultException anException) {
    SOAPFault fault = anException.getFault();
    String result = fault.getFaultString();
    Node node;
    NodeList nodes;

    if (fault.getDetail() != null) {
      nodes = fault.getDetail().getChildNodes();

      // Find TAG 'error'
      for (int i = 0; i < nodes.getLength(); i++) {
        if ((node = nodes.item(i)).getNodeName().equalsIgnoreCase("error")) {
          NodeList children = node.getChildNodes();

          // Inside 'error' find TAG 'description'
          for (int k = 0; k < children.getLength(); k++) {
            if ((node = children.item(k)).getNodeName().equalsIgnoreCase("description")) {

              // Get description text
              return node.getTextContent();
            }
          }
        }
      }
    }
    return result;
  }

  /**
   * Joins the status detail messages with newlines and no trailing newline; details "A" and "B"
   * give "A\nB", and an empty list gives "".
   */
  public String getStatusDetailedMessage(Status aStatus) {
    StringBuffer message = new StringBuffer();
    int size = aStatus.getStatusDetail().size();

    for (int i = 0; i < size; i++) {
      message.append(aStatus.getStatusDetail().get(i).getMessage());
      if (size > (i + 1)) {
        message.append("\n");
      }
    }
    return message.toString();
  }

  /**
   * A file value wins unless it has no value, in which case the default is used; "[DO NOT USE]" in
   * any letter case gives null without consulting the defaults. Example: a blank log.path in the
   * file yields the default log.path.
   */
  public String getProperty(String aKey) {
    String value = fProperties.getProperty(aKey);
    if (StringUtils.noValue(value)) {
      value = fDefaultProperties.getProperty(aKey);
    } else if (value.equalsIgnoreCase("[DO NOT USE]")) {
      value = null;
    }
    return value;
  }

  protected boolean initWS() {
    WSBindingProvider bp;
    boolean result = false;

    try {
      logInfo("Initializing NetSuite API");
      // The WSDL is read from the classpath, so the endpoint must be overridden with the url
      // property below.
      fService = new NetSuiteService(this.getClass().getResource("/com/jp/app/protection/connect/netsuite/server/wsdl/netsuite.wsdl"),
          new QName("urn:platform_2008_2.webservices.talbemex.com", "NetSuiteService"));
      fPort = fService.getNetSuitePort();
      bp = (WSBindingProvider) fPort;
      bp.getRequestContext().put(javax.xml.ws.BindingProvider.ENDPOINT_ADDRESS_PROPERTY, getProperty(PROP_URL));
      // Session maintenance keeps the login session across later calls on this port.
      bp.getRequestContext().put(javax.xml.ws.BindingProvider.SESSION_MAINTAIN_PROPERTY, Boolean.TRUE);
      bp.setOutboundHeaders(
          Headers.create((JAXBRIContext) JAXBContext.newInstance("com.talbemex.webservices.platform.messages_2008_2"), new ObjectFactory().createSearchPreferences(fSearchPreferences)));
      result = true;
      logInfo("Initialized successfully");
    } catch (Throwable ex) {
      // Clearing both lets the next isAlive call retry initWS.
      fService = null;
      fPort = null;
      logError("Failed to initialize NetSuite API", ex);
    }
    return result;
  }

  protected boolean login() {
    SessionResponse response;

    logInfo("Logging in to NetSuite");

    try {
      Passport passport = new Passport();
      // Credentials come only from the config file, defaulting to empty strings; getProperty and
      // the default properties are not consulted.
      passport.setEmail(fProperties.getProperty(PROP_LOGIN_EMAIL, ""));
      passport.setPassword(fProperties.getProperty(PROP_LOGIN_PASSWORD, ""));
      passport.setAccount(fProperties.getProperty(PROP_LOGIN_ACCOUNT, ""));
      response = fPort.login(passport);
      // On success the asset type lookup runs before the session is stored; any thrown error
      // counts as a failed login.
      fLoggedIn = response.getStatus().isIsSuccess();
      if (fLoggedIn) {
        findAssetRecordType();
        fSession = response;
        logInfo("Logged in successfully");
      } else {
        logError("Failed to login: " + getStatusDetailedMessage(response.getStatus()));
      }
    } catch (Throwable ex) {
      fLoggedIn = false;
      logError(ex);
    }
    return fLoggedIn;
  }

  /**
   * Fetches all custom record types and keeps the first whose script id equals customrecord_asset,
   * with a RecordRef carrying only its internal id. Errors are logged and not thrown, so login
   * still succeeds without the asset type.
   */
  protected void findAssetRecordType() {
    CustomizationType ct;
    GetCustomizationResult response;

    try {
      logDebug("Searching Asset record type");
      ct = new CustomizationType();
      ct.setGetCustomizationType(GetCustomizationType.CUSTOM_RECORD_TYPE);

      // Call 'getCustomization' web method
      response = getPort().getCustomization(ct);
      if (response.getStatus().isIsSuccess()) {
        for (Record record : response.getRecordList().getRecord()) {
          if (((CustomRecordType) record).getScriptId().equals(ASSET_RECORD_SCRIPT_ID)) {
            fAssetRecordType = (CustomRecordType) record;

            // Prepare NetSuite 'RecordRef' for Asset
            fAssetRecordRef = new RecordRef();
            fAssetRecordRef.setInternalId(fAssetRecordType.getInternalId());
            break;
          }
        }
        if (fAssetRecordType == null) {
          logWarn("Asset record type not found in NetSuite customization");
        } else {
          logDebug("Asset record type found");
        }
      } else {
        logError("Failed to get customizations list: " + getStatusDetailedMessage(response.getStatus()));
      }
    } catch (Exception ex) {
      if (ex instanceof SOAPFaultException) {
        logError(getSOAPExceptionMessage((SOAPFaultException) ex));
      } else {
        logError(ex);
      }
    }
  }

  protected void logoff() {
    // The flags are cleared before logout is sent, so the state resets even when logout throws;
    // errors are ignored.
    if (fPort != null && fLoggedIn) {
      try {
        fLoggedIn = false;
        fSession = null;
        fPort.logout();
        logInfo("Logged out successfully");
      } catch (Throwable ex) {
      }
    }
  }

  /**
   * Check if web services connection is alive
   * 
   * @return true if session is alive
   */
  protected boolean isSessionAlive() {
    boolean result = false;
    logDebug("Verifying NetSuite session...");
    // A fixed record get probes the session: any thrown exception means it is dead, while any
    // returned response counts as alive whatever its status.
    try {
      RecordRef baseRef = new RecordRef();
      baseRef.setInternalId("1");
      baseRef.setType(RecordType.UNITS_TYPE);
      fPort.get(baseRef);
      result = true;
    } catch (Throwable ex) {
    }
    return result;
  }

  protected void loadProperties() {
    InputStream inStream = null;

    // When the file is absent, the previously loaded values stay in place.
    if (new File(CONFIG_FILE).exists()) {
      try {
        inStream = new FileInputStream(CONFIG_FILE);
        fProperties.clear();
        fProperties.load(inStream);
      } catch (Exception ex) {
        logError("Failed to load properties: " + CONFIG_FILE, ex);
      } finally {
        if (inStream != null) {
          try {
            inStream.close();
          } catch (Exception ex) {
          }
        }
      }
    } else {
      logError("Properties file '" + CONFIG_FILE + "' not found. Using default properties");
    }
  }

  protected void loadDefaultProperties() {
    InputStream is = null;
    try {
      // The path is relative to this class's package; a missing resource gives a null stream,
      // which load rejects with an exception that is logged.
      fDefaultProperties.load(is = NetSuiteConnectManager.class.getResourceAsStream("res/default.properties"));
    } catch (Exception ex) {
      logError("Failed to load default properties", ex);
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (Exception ex) {}
      }
    }
  }

  protected void initLogger() {
    File folder;

    try {
      // Detaches and closes the previous handler so that reloads do not leave several handlers
      // writing.
      if (fLogger != null && fFileHandler != null) {
        fLogger.getLogger().removeHandler(fFileHandler);
        fFileHandler.close();
      }
      folder = new File(getProperty(PROP_LOG_PATH));
      if (!folder.exists()) {
        folder.mkdirs();
      }
      // The folder is created if missing; if it still does not exist, logs go to the working
      // directory. Each file holds up to 2048000 bytes, 50 files rotate, and append mode keeps the
      // earlier contents.
      fFileHandler = new FileHandler((folder.exists() ? folder.getAbsolutePath() + "/" + LOG_FILE : LOG_FILE), 2048000, 50, true);
      fFileHandler.setFormatter(new ProtectionConnectFormatter());
      if (fLogger == null) {
        fLogger = new ProtectionConnectLogger(Logger.getLogger("NetSuiteConnector"));
      }
      fLogger.getLogger().addHandler(fFileHandler);
      fLogger.getLogger().setLevel(Level.ALL);
      // Parent handlers are disabled so records go only to the file handler.
      fLogger.getLogger().setUseParentHandlers(false);

      // Set log level from properties
      try {
        // Example: "info" parses to INFO; a missing or unrecognised value falls back to ALL.
        fLogger.getLogger().setLevel(Level.parse(getProperty(PROP_LOG_LEVEL).toUpperCase()));
      } catch (Throwable ex) {
        fLogger.getLogger().setLevel(Level.ALL);
      }
    } catch (Exception ex) {
      // With fLogger null, every log method falls back to the console.
      ex.printStackTrace();
      fLogger = null;
    }
  }
}
