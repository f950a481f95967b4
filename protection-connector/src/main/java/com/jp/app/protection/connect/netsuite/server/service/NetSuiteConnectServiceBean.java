/*
 * Mirrors events from the license server into a remote CRM web service. Customer changes become
 * customer or contact records, and evaluation license actions become opportunities with notes.
 * Commercial license actions become sales orders and asset custom records, and product imports
 * become non-inventory sale items. Each public listener method passes checkLicense and
 * fConnectManager.isAlive() before handing off to a protected on...Event method, which chains
 * find, create and update helpers. The helpers that call the service catch their exceptions and
 * log them rather than throw, and signal failure with null or by leaving the record as it was, so
 * each step checks the previous result before going on. The license-action handlers store the
 * event's time zone in fTimeZone before any note date is built by getXMLDate.
 */
package com.jp.app.protection.connect.netsuite.server.service;

import com.jp.app.protection.connect.netsuite.server.NetSuiteConnectManager;
import com.jp.app.protection.connect.shared.ProtectionConnectListener;
import com.jp.app.protection.connect.shared.ProtectionConnectUtils;
import com.jp.app.protection.connect.shared.entity.JMSCustomer;
import com.jp.app.protection.connect.shared.entity.JMSLicense;
import com.jp.app.protection.connect.shared.entity.JMSLicenseAction;
import com.jp.app.protection.connect.shared.entity.JMSProduct;
import com.jp.app.protection.connect.shared.entity.JMSProductEdition;
import com.talbemex.webservices.general.communication_2008_2.Note;
import com.talbemex.webservices.general.communication_2008_2.NoteSearch;
import com.talbemex.webservices.lists.accounting_2008_2.ItemSearch;
import com.talbemex.webservices.lists.accounting_2008_2.NonInventorySaleItem;
import com.talbemex.webservices.lists.accounting_2008_2.Price;
import com.talbemex.webservices.lists.accounting_2008_2.Pricing;
import com.talbemex.webservices.lists.accounting_2008_2.PricingMatrix;
import com.talbemex.webservices.lists.marketing_2008_2.Campaign;
import com.talbemex.webservices.lists.marketing_2008_2.CampaignSearch;
import com.talbemex.webservices.lists.relationships_2008_2.Contact;
import com.talbemex.webservices.lists.relationships_2008_2.ContactAddressbook;
import com.talbemex.webservices.lists.relationships_2008_2.ContactAddressbookList;
import com.talbemex.webservices.lists.relationships_2008_2.ContactSearch;
import com.talbemex.webservices.lists.relationships_2008_2.Customer;
import com.talbemex.webservices.lists.relationships_2008_2.CustomerAddressbook;
import com.talbemex.webservices.lists.relationships_2008_2.CustomerAddressbookList;
import com.talbemex.webservices.lists.relationships_2008_2.CustomerSearch;
import com.talbemex.webservices.lists.relationships_2008_2.CustomerStatus;
import com.talbemex.webservices.platform.common_2008_2.CampaignSearchBasic;
import com.talbemex.webservices.platform.common_2008_2.ContactSearchBasic;
import com.talbemex.webservices.platform.common_2008_2.CustomRecordSearchBasic;
import com.talbemex.webservices.platform.common_2008_2.CustomerSearchBasic;
import com.talbemex.webservices.platform.common_2008_2.ItemSearchBasic;
import com.talbemex.webservices.platform.common_2008_2.NoteSearchBasic;
import com.talbemex.webservices.platform.common_2008_2.OpportunitySearchBasic;
import com.talbemex.webservices.platform.common_2008_2.TransactionSearchBasic;
import com.talbemex.webservices.platform.common_2008_2.types.Country;
import com.talbemex.webservices.platform.core_2008_2.BooleanCustomFieldRef;
import com.talbemex.webservices.platform.core_2008_2.CustomFieldList;
import com.talbemex.webservices.platform.core_2008_2.CustomFieldRef;
import com.talbemex.webservices.platform.core_2008_2.CustomRecordRef;
import com.talbemex.webservices.platform.core_2008_2.DateCustomFieldRef;
import com.talbemex.webservices.platform.core_2008_2.DoubleCustomFieldRef;
import com.talbemex.webservices.platform.core_2008_2.GetAllRecord;
import com.talbemex.webservices.platform.core_2008_2.GetAllResult;
import com.talbemex.webservices.platform.core_2008_2.ListOrRecordRef;
import com.talbemex.webservices.platform.core_2008_2.MultiSelectCustomFieldRef;
import com.talbemex.webservices.platform.core_2008_2.NullField;
import com.talbemex.webservices.platform.core_2008_2.Record;
import com.talbemex.webservices.platform.core_2008_2.RecordRef;
import com.talbemex.webservices.platform.core_2008_2.SearchCustomFieldList;
import com.talbemex.webservices.platform.core_2008_2.SearchEnumMultiSelectField;
import com.talbemex.webservices.platform.core_2008_2.SearchMultiSelectCustomField;
import com.talbemex.webservices.platform.core_2008_2.SearchMultiSelectField;
import com.talbemex.webservices.platform.core_2008_2.SearchResult;
import com.talbemex.webservices.platform.core_2008_2.SearchStringCustomField;
import com.talbemex.webservices.platform.core_2008_2.SearchStringField;
import com.talbemex.webservices.platform.core_2008_2.SelectCustomFieldRef;
import com.talbemex.webservices.platform.core_2008_2.StringCustomFieldRef;
import com.talbemex.webservices.platform.core_2008_2.types.GetAllRecordType;
import com.talbemex.webservices.platform.core_2008_2.types.RecordType;
import com.talbemex.webservices.platform.core_2008_2.types.SearchEnumMultiSelectFieldOperator;
import com.talbemex.webservices.platform.core_2008_2.types.SearchMultiSelectFieldOperator;
import com.talbemex.webservices.platform.core_2008_2.types.SearchStringFieldOperator;
import com.talbemex.webservices.platform.messages_2008_2.ReadResponse;
import com.talbemex.webservices.platform.messages_2008_2.WriteResponse;
import com.talbemex.webservices.setup.customization_2008_2.CustomRecord;
import com.talbemex.webservices.setup.customization_2008_2.CustomRecordSearch;
import com.talbemex.webservices.transactions.sales_2008_2.Opportunity;
import com.talbemex.webservices.transactions.sales_2008_2.OpportunityItem;
import com.talbemex.webservices.transactions.sales_2008_2.OpportunityItemList;
import com.talbemex.webservices.transactions.sales_2008_2.OpportunitySearch;
import com.talbemex.webservices.transactions.sales_2008_2.SalesOrder;
import com.talbemex.webservices.transactions.sales_2008_2.SalesOrderItem;
import com.talbemex.webservices.transactions.sales_2008_2.SalesOrderItemList;
import com.talbemex.webservices.transactions.sales_2008_2.TransactionSearch;
import com.talbemex.webservices.transactions.sales_2008_2.types.TransactionType;

import dev.net.URLUtil;
import dev.util.CalendarUtil;
import dev.util.StringUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.Stateless;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.soap.SOAPFaultException;

/**
 * NetSuite Connect Service Implementation
 *
 */
@Stateless(mappedName = "NetSuiteConnector")
public class NetSuiteConnectServiceBean implements ProtectionConnectListener, NetSuiteConnectServiceLocal
{
	/**
	 * Configuration key for the MessageFormat pattern both getCustomerName overloads use for
	 * individuals: {0} is the first name, {1} the last name and {2} the e-mail. The result becomes
	 * the entity id of a new individual customer and part of opportunity and asset names.
	 */
	protected static final String PROP_CUSTOMER_INDIVIDUAL_NAME = "customer.individual.name";

	/**
	 * Status name that createCustomer applies to customers created for any license type other than
	 * 3. It is resolved to a record by getCustomerStatus, case-insensitively. An empty value
	 * leaves the status unset.
	 */
	protected static final String PROP_CUSTOMER_STATUS_EVAL                = "customer.status_eval";
	/**
	 * When "true" (any case), createContact sets custentity_locked on every new contact, and
	 * isContactLocked then makes onCustomerUpdatedEvent skip updates to that contact. The value
	 * must be present, because equalsIgnoreCase is called on it.
	 */
	protected static final String PROP_CONTACT_LOCKED                      = "contact.locked";
	/**
	 * Title pattern for the note that the two-argument createContactNote writes on commercial
	 * actions. It is filled by getNoteTitle with the license number, the action word and the
	 * action id.
	 */
	protected static final String PROP_CONTACT_ASSET_NOTE_TITLE            = "contact.asset.note.title";
	/**
	 * Title pattern for the contact note written on evaluation actions. It is filled with the
	 * opportunity title alone, so one note per contact and opportunity is rewritten each time.
	 */
	protected static final String PROP_CONTACT_OPPORTUNITY_NOTE_TITLE      = "contact.opportunity.note.title";
	/**
	 * Name pattern for new opportunities, expanded by getOpportunityAssetName with {0} product,
	 * {1} version, {2} customer name and {3} license number.
	 */
	protected static final String PROP_OPPORTUNITY_TITLE                   = "opportunity.title";
	/**
	 * Number of days added to the action time for an opportunity's expected close date. It is
	 * parsed with Integer.parseInt, so a non-numeric value throws inside the caller's try block,
	 * which then logs the error and abandons that create or update.
	 */
	protected static final String PROP_OPPORTUNITY_CLOSE_DAYS              = "opportunity.close_days";
	/**
	 * Status name for new opportunities of license type 1. updateOpportunity also compares the
	 * current status against it to decide whether a type 2 license upgrades the status.
	 */
	protected static final String PROP_OPPORTUNITY_STATUS_EVAL             = "opportunity.status_eval";
	/**
	 * Status name for new opportunities of license type 2, and the target status when an
	 * evaluation opportunity is upgraded by a type 2 license.
	 */
	protected static final String PROP_OPPORTUNITY_STATUS_EXTEVAL          = "opportunity.status_exteval";
	/**
	 * Status name that closeOpportunity sets when an asset is processed without a sales order.
	 */
	protected static final String PROP_OPPORTUNITY_STATUS_COMMERCIAL       = "opportunity.status_commercial";
	/**
	 * Title pattern for opportunity notes, filled with the license number, the action word and the
	 * action id.
	 */
	protected static final String PROP_OPPORTUNITY_NOTE_TITLE              = "opportunity.note.title";
	/**
	 * Only the text "true" (any case) makes onCommercialLicenseActionEvent look up a campaign and
	 * find or create a sales order. Any other value skips both, and the value must be present.
	 */
	protected static final String PROP_SALES_ORDER_CREATE                  = "sales_order.create";
	/**
	 * Name pattern for new assets. It has the same four arguments as the opportunity title
	 * pattern.
	 */
	protected static final String PROP_ASSET_NAME                          = "asset.name";
	/**
	 * When "true", createAsset adds custrecord_asset_locked set to true, and isAssetLocked later
	 * makes processAsset and onCommercialLicenseUpdatedEvent leave that asset alone.
	 */
	protected static final String PROP_ASSET_LOCKED                        = "asset.locked";
	/**
	 * Title pattern for asset notes. Asset notes are matched by external id rather than by this
	 * title, so a title change doesn't create a duplicate.
	 */
	protected static final String PROP_ASSET_NOTE_TITLE                    = "asset.note.title";
	/**
	 * Campaign code used as a fallback when an action names a campaign by code or name and no such
	 * campaign is found.
	 */
	protected static final String PROP_CAMPAIGN_OTHER                      = "campaign.other.code";

	/**
	 * Obtained from NetSuiteConnectManager.getInstance() at construction. It supplies the service
	 * port, configuration properties, search preferences, the asset record type, logging and the
	 * license check used by every method here.
	 */
	protected NetSuiteConnectManager fConnectManager;

	/**
	 * Set at the start of each license-action handler from the event parameters and read by
	 * getXMLDate for note dates. It is never reset, so it keeps its value from one event to the
	 * next on the same bean instance.
	 */
	protected TimeZone fTimeZone;

	/**
	 * Create NetSuite Connect
	 */
	public NetSuiteConnectServiceBean()
	{
		// The manager is taken in the constructor, so it is available before the container calls
		// initBean.
		fConnectManager = NetSuiteConnectManager.getInstance();
	}

	/**
	 * The container calls this after construction. It reports the new instance to the manager and
	 * is paired with beanDestroyed in destroyBean.
	 */
	@PostConstruct
	public void initBean()
	{
		fConnectManager.beanCreated();

		logDebug("NetSuite Connect created");
	}

	@PreDestroy
	public void destroyBean()
	{
		// Counterpart of beanCreated in initBean, called by the container before the instance is
		// discarded.
		fConnectManager.beanDestroyed();

		logDebug("NetSuite Connect destroied");
	}

	/**
	 * Validate NetSuite configuration
	 */
	public void validate()
	{
	}

	/**
	 * @param aCustomer
	 * @param aParams
	 */
	@Override
	public void onCustomerAdded(JMSCustomer aCustomer, Map aParams) {}

	/**
	 * Customer
	 * 
	 * @param aCustomer
	 * @param aParams
	 */
	@Override
	public void onCustomerUpdated(JMSCustomer aCustomer, Map aParams)
	{
		// checkLicense runs first, and isAlive runs only when it passes. If either fails, the
		// event is dropped without a log line here. The finally block writes the end marker even
		// when the handler throws.
		if (checkLicense("onCustomerUpdated") && fConnectManager.isAlive())
		{
			logInfo("*** Start Process 'Customer Updated' Event ***");
			try
			{
				onCustomerUpdatedEvent(aCustomer);
			}
			finally
			{
				logInfo("*** End Process 'Customer Updated' Event ***\n");
			}
		}
	}

	/**
	 * @param aCustomer
	 * @param aParams
	 */
	@Override
	public void onCustomerDeleted(JMSCustomer aCustomer, Map aParams) {}

	/**
	 * @param aLicense
	 * @param aParams
	 */
	@Override
	public void onLicenseAdded(JMSLicense aLicense, Map aParams) {}

	/**
	 * Commercial License
	 * 
	 * @param aLicense
	 * @param aParams
	 */
	@Override
	public void onLicenseUpdated(JMSLicense aLicense, Map aParams)
	{
		// License type 3: commercial
		if (checkLicense("onLicenseUpdated") &&
		    aLicense.getLicenseType() == 3 &&
		    fConnectManager.isAlive())
		{
			// Updates to licenses of any other type are ignored here. Only commercial licenses
			// have assets to refresh.
			logInfo("*** Start Process 'Commercial License Updated' Event");
			try
			{
				onCommercialLicenseUpdatedEvent(aLicense);
			}
			finally
			{
				logInfo("*** End Process 'Commercial License Updated' Event ***\n");
			}
		}
	}

	/**
	 * @param aLicense
	 * @param aParams
	 */
	@Override
	public void onLicenseDeleted(JMSLicense aLicense, Map aParams) {}

	/**
	 * Evaluation/Fully-functional/Commercial License
	 * 
	 * @param aLicenseAction
	 * @param aParams
	 */
	public void onLicenseActionAdded(JMSLicenseAction aLicenseAction, Map aParams)
	{
		// Only actions with result 1 are mirrored. The license type then chooses the commercial
		// path (sales order and asset) for type 3, or the evaluation path (opportunity and notes)
		// for every other type, including fully-functional evaluation (2).
		if (checkLicense("onLicenseActionAdded") &&
		    aLicenseAction.getActionResult() == 1 &&
		    fConnectManager.isAlive())
		{
			if (aLicenseAction.getLicense().getLicenseType() == 3)
			{
				logInfo("*** Start Process 'Commercial License Action Added' Event ***");
				try
				{
					// The time zone is read from the parameter map under
					// "protection_connect_time_zone". A missing entry passes null into fTimeZone.
					onCommercialLicenseActionEvent(aLicenseAction, (TimeZone)aParams.get("protection_connect_time_zone"));
				}
				finally
				{
					logInfo("*** End Process 'Commercial License Action Added' Event ***\n");
				}
			}
			else
			{
				logInfo("*** Start Process 'Evaluation License Action Added' Event ***");
				try
				{
					onEvaluationLicenseActionEvent(aLicenseAction, (TimeZone)aParams.get("protection_connect_time_zone"));
				}
				finally
				{
					logInfo("*** End Process 'Evaluation License Action Added' Event ***\n");
				}
			}
		}
	}

	/**
	 * Evaluation/Fully-functional/Commercial License
	 * 
	 * @param aLicenseAction
	 * @param aParams
	 */
	public void onLicenseActionUpdated(JMSLicenseAction aLicenseAction, Map aParams)
	{
		// Routed the same way as onLicenseActionAdded, so an updated action is handled like a new
		// one. The find-before-create steps for opportunities, sales orders, assets and notes let
		// a repeated action update records rather than add them.
		if (checkLicense("onLicenseActionUpdated") &&
		    aLicenseAction.getActionResult() == 1 &&
		    fConnectManager.isAlive())
		{
			if (aLicenseAction.getLicense().getLicenseType() == 3)
			{
				logInfo("*** Start Process 'Commercial License Action Updated' Event ***");
				try
				{
					onCommercialLicenseActionEvent(aLicenseAction, (TimeZone)aParams.get("protection_connect_time_zone"));
				}
				finally
				{
					logInfo("*** End Process 'Commercial License Action Updated' Event ***\n");
				}
			}
			else
			{
				logInfo("*** Start Process 'Evaluation License Action Updated' Event ***");
				try
				{
					onEvaluationLicenseActionEvent(aLicenseAction, (TimeZone)aParams.get("protection_connect_time_zone"));
				}
				finally
				{
					logInfo("*** End Process 'Evaluation License Action Updated' Event ***\n");
				}
			}
		}
	}

	/**
	 * @param aLicenseAction
	 * @param aParams
	 */
	public void onLicenseActionDeleted(JMSLicenseAction aLicenseAction, Map aParams) {}

	/**
	 * Product Import
	 * 
	 * @param aProduct
	 * @param aParams
	 */
	public void onProductImport(JMSProduct aProduct, Map aParams)
	{
		// Product import only needs the license check and a live connection. It has no type or
		// result filter.
		if (checkLicense("onProductImport") && fConnectManager.isAlive())
		{
			logInfo("*** Start Process 'Import Product' Event ***");
			try
			{
				onProductImportEvent(aProduct);
			}
			finally
			{
				logInfo("*** End Process 'Import Product' Event ***\n");
			}
		}
	}

	/**
	 * @param aCustomer
	 */
	protected void onCustomerUpdatedEvent(JMSCustomer aCustomer)
	{
		// Individual Customer Updated
		if (StringUtils.noValue(aCustomer.getCompany()))
		{
			// Customer Found
			Customer company = findCustomer(aCustomer);
			// An individual is looked up by external id. On a miss it is created with license type
			// -1, which is not 3, so the configured evaluation customer status applies.
			if (company == null)
			{
				// Create Customer
				createCustomer(aCustomer, -1);
			}
			else
			{
				// Update Customer
				updateCustomer(company, aCustomer);
			}
		}
		// Company Contact Updated
		else
		{
			// Contact Found
			Contact contact = findContact(aCustomer);
			// A company person is a contact. A miss first finds the company customer by exact
			// name, or creates it, because createContact needs that customer's internal id for the
			// link.
			if (contact == null)
			{
				// Create Customer
				Customer company = getCustomer(aCustomer);
				if (company != null)
				{
					// Create Contact
					createContact(aCustomer, company);
				}
				else
				{
					logError("Cannot find/create Customer for the new Contact: " + ProtectionConnectUtils.getCustomerName(aCustomer));
				}
			}
			// Contact Found
			else
			{
				// A contact whose custentity_locked is true is left unchanged. Otherwise
				// getCustomer runs again, creating the company customer when none has that name,
				// and updateContact re-links the contact when the company's internal id differs
				// from its current one.
				if (!isContactLocked(contact))
				{
					// Update Contact
					updateContact(contact, aCustomer, getCustomer(aCustomer));
				}
				else
				{
					logDebug("Contact is locked");
				}
			}
		}
	}

	/**
	 * @param aLicense
	 */
	protected void onCommercialLicenseUpdatedEvent(JMSLicense aLicense)
	{
		// NonInventory Sale Item not found
		NonInventorySaleItem saleItem = findSaleItem(ProtectionConnectUtils.getProductCode(aLicense));
		// The sale item is found by the license's product code. It supplies the item price for the
		// asset amount.
		if (saleItem == null)
		{
			logError("Cannot process Asset without NonInventory Sale Item: " + aLicense.getProduct());
		}
		// Asset record type not found
		else if (fConnectManager.getAssetRecordType() == null)
		{
			// The manager's asset record type scopes every asset search and write. Without it,
			// processing stops with a warning.
			logWarn("Cannot process Asset without Asset record type");
		}
		else
		{
			// Asset found
			CustomRecord asset = findAssetById(aLicense);
			// Only an asset already carrying this license id as external id is refreshed. A
			// license update never creates an asset; creation happens on commercial license
			// actions.
			if (asset != null)
			{
				if (isAssetLocked(asset))
				{
					logDebug("Asset is locked");
				}
				else
				{
					// Update Asset
					updateAsset(asset, saleItem, aLicense);
				}
			}
		}
	}

	/**
	 * @param aLicenseAction
	 * @param aTimeZone
	 */
	protected void onEvaluationLicenseActionEvent(JMSLicenseAction aLicenseAction, TimeZone aTimeZone)
	{
		// Stored first so that every note written later in this event gets its date in the event's
		// time zone.
		fTimeZone = aTimeZone;
		logDebug("Action type: " + ProtectionConnectUtils.getLicenseActionName(aLicenseAction.getActionType()));

		// Customer Found/Created
		Customer customer = null;
		Contact contact = null;
		// A customer without a company name is an individual and is itself the customer. Otherwise
		// the person is a contact, and getContact already finds or creates the company customer,
		// so findCustomer here only re-reads it by name.
		if (StringUtils.noValue(aLicenseAction.getCustomer().getCompany()))
		{
			customer = getCustomer(aLicenseAction.getCustomer(), aLicenseAction.getLicense().getLicenseType());
		}
		else
		{
			// Contact Found/Created
			contact = getContact(aLicenseAction.getCustomer(), aLicenseAction.getLicense().getLicenseType());
			customer = findCustomer(aLicenseAction.getCustomer());
		}
		// Customer Found/Created
		if (StringUtils.noValue(aLicenseAction.getCustomer().getCompany()) && customer == null)
		{
			// Individuals need a customer. Company people need both the customer, which owns the
			// opportunity, and the contact, which gets the link and the note.
			logError("Cannot process Opportunity without Customer");
		}
		// Customer/Contact Found/Created
		else if (!StringUtils.noValue(aLicenseAction.getCustomer().getCompany()) && (customer == null || contact == null))
		{
			logError("Cannot process Opportunity without Customer/Contact");
		}
		else
		{
			// NonInventory Sale Item not found
			NonInventorySaleItem saleItem = findSaleItem(ProtectionConnectUtils.getProductCode(aLicenseAction.getLicense()));
			// The sale item gives the opportunity its line item and price. Without it, nothing is
			// written for this action.
			if (saleItem == null)
			{
				logError("Cannot process Opportunity without NonInventory Sale Item: " + aLicenseAction.getLicense().getProduct());
			}
			else
			{
				// The campaign stays null unless the action carries a campaign code or name
				// argument. An unmatched code or name falls back to the campaign under
				// campaign.other.code, which may also be missing and leave null.
				Campaign campaign = null;
				if (aLicenseAction.containsArgument("license_action.arguments.campaign.code") ||
				    aLicenseAction.containsArgument("license_action.arguments.campaign.name"))
				{
					// Find Campaign
					campaign = findCampaign(aLicenseAction.getArgument("license_action.arguments.campaign.code"),
					                        aLicenseAction.getArgument("license_action.arguments.campaign.name"));

					// Find General Campaign
					if (campaign == null)
					{
						campaign = findCampaign(fConnectManager.getProperty(PROP_CAMPAIGN_OTHER), null);
					}
				}

				// Process Opportunity
				Opportunity opportunity = processOpportunity(customer, contact, saleItem, campaign, aLicenseAction);
				// A closed opportunity, or a null one from a failed create, gets no contact link
				// and no notes. processOpportunity has already left a closed opportunity
				// unchanged.
				if (opportunity != null && !isOpportunityClosed(opportunity))
				{
					// For individual customers the contact is null, so only the opportunity note
					// is written.
					if (contact != null)
					{
						// Add Opportunity to Contact
						createOpportunityContact(opportunity, contact);

						// Create Contact Note
						createContactNote(aLicenseAction, opportunity, contact);
					}

					// Create Opportunity Note
					createOpportunityNote(aLicenseAction, opportunity);
				}
			}
		}
	}

	/**
	 * @param aLicenseAction
	 */
	protected void onCommercialLicenseActionEvent(JMSLicenseAction aLicenseAction, TimeZone aTimeZone)
	{
		// Set before anything else so the contact and asset notes written by processAsset use the
		// event's time zone.
		fTimeZone = aTimeZone;
		logDebug("Action type: " + ProtectionConnectUtils.getLicenseActionName(aLicenseAction.getActionType()));

		// Customer Found/Created
		Customer customer = null;
		Contact contact = null;
		// Customer and contact are resolved exactly as in the evaluation handler: individuals are
		// found or created as customers, and company people as contacts under a company customer
		// found by name.
		if (StringUtils.noValue(aLicenseAction.getCustomer().getCompany()))
		{
			customer = getCustomer(aLicenseAction.getCustomer(), aLicenseAction.getLicense().getLicenseType());
		}
		else
		{
			// Contact Found/Created
			contact = getContact(aLicenseAction.getCustomer(), aLicenseAction.getLicense().getLicenseType());
			customer = findCustomer(aLicenseAction.getCustomer());
		}
		// Customer Found/Created
		if (StringUtils.noValue(aLicenseAction.getCustomer().getCompany()) && customer == null)
		{
			// Without the customer, no sales order, asset or opportunity link can be formed, so
			// the event ends here with an error.
			logError("Cannot process Sales Order/Asset without Customer");
		}
		// Customer/Contact Found/Created
		else if (!StringUtils.noValue(aLicenseAction.getCustomer().getCompany()) && (customer == null || contact == null))
		{
			logError("Cannot process Sales Order/Asset without Customer/Contact");
		}
		else
		{
			// NonInventory Sale Item not found
			NonInventorySaleItem saleItem = findSaleItem(ProtectionConnectUtils.getProductCode(aLicenseAction.getLicense()));
			if (saleItem == null)
			{
				// The sale item is needed for the sales order line and the asset's item reference.
				logError("Cannot process Sales Order/Asset without NonInventory Sale Item: " + aLicenseAction.getLicense().getProduct());
			}
			else
			{
				// Opportunity Found
				Opportunity opportunity = findOpportunity(customer, contact, saleItem, aLicenseAction.getLicense());

				// The opportunity is only looked up here, never created. When it is null, it is
				// simply left off the sales order and the asset.
				SalesOrder salesOrder = null;
				// The campaign lookup runs only when orders are enabled, because only the sales
				// order uses the campaign on this path.
				if (fConnectManager.getProperty(PROP_SALES_ORDER_CREATE).equalsIgnoreCase("true"))
				{
					Campaign campaign = null;
					if (aLicenseAction.containsArgument("license_action.arguments.campaign.code") ||
					    aLicenseAction.containsArgument("license_action.arguments.campaign.name"))
					{
						// Find Campaign
						campaign = findCampaign(aLicenseAction.getArgument("license_action.arguments.campaign.code"),
						                        aLicenseAction.getArgument("license_action.arguments.campaign.name"));

						// Find General Campaign
						if (campaign == null)
						{
							campaign = findCampaign(fConnectManager.getProperty(PROP_CAMPAIGN_OTHER), null);
						}
					}

					// Process Sales Order
					salesOrder = processSalesOrder(customer, saleItem, opportunity, campaign, aLicenseAction);
				}

				// Asset record type not found
				if (fConnectManager.getAssetRecordType() == null)
				{
					// The sales order may be null here when creation is disabled or has failed.
					// processAsset then prices the asset from the sale item and may close the
					// opportunity instead.
					logWarn("Cannot process Asset without Asset record type");
				}
				else
				{
					// Process Asset
					processAsset(customer, contact, saleItem, opportunity, salesOrder, aLicenseAction);
				}
			}
		}
	}

	/**
	 * @param aProduct
	 */
	protected void onProductImportEvent(JMSProduct aProduct)
	{
		// A product without editions maps to one sale item. With editions, each edition becomes
		// its own item under a shared product-level parent item.
		if (aProduct.getEditions() == null || aProduct.getEditions().isEmpty())
		{
			importProduct(aProduct);
		}
		else
		{
			for (JMSProductEdition edition : aProduct.getEditions())
			{
				importProduct(aProduct, edition);
			}
		}
	}

	/**
	 * Get Customer: create Customer if not found
	 * 
	 * @param aCustomer
	 * @return
	 */
	protected Customer getCustomer(JMSCustomer aCustomer)
	{
		// -1 is not the commercial type 3, so a customer created through this overload gets the
		// evaluation status when one is configured.
		return getCustomer(aCustomer, -1);
	}

	/**
	 * Get Customer: create Customer if not found
	 * 
	 * @param aCustomer
	 * @param aLicenseType
	 * @return
	 */
	protected Customer getCustomer(JMSCustomer aCustomer, int aLicenseType)
	{
		// Finds first and creates only on a miss. The result is null when both steps fail, and
		// callers must test for that.
		Customer customer = findCustomer(aCustomer);
		if (customer == null)
		{
			customer = createCustomer(aCustomer, aLicenseType);
		}
		return customer;
	}

	/**
	 * Find Customer: individuals by External Id, companies by Company Name
	 * 
	 * @param aCustomer
	 * @return
	 */
	protected Customer findCustomer(JMSCustomer aCustomer)
	{
		// createCustomer gives individuals an external id equal to their customer id. Companies
		// get none and are matched by exact company name instead.
		Customer customer = null;
		// Individual by ID, company by Name
		if (StringUtils.noValue(aCustomer.getCompany()))
		{
			customer = findCustomerById(aCustomer);
		}
		else
		{
			customer = findCustomerByName(aCustomer);
		}

		if (customer == null)
		{
			logDebug("Customer not found");
		}

		return customer;
	}

	/**
	 * Find Customer by Company Name
	 * 
	 * @param aCustomer
	 * @return Found Customer or null
	 */
	protected Customer findCustomerByName(JMSCustomer aCustomer)
	{
		// Exact (IS) match on the company name. When several customers share the name, the first
		// record returned is used.
		logDebug("Searching Customer: " + aCustomer.getCompany());

		Customer customer = null;

		try
		{
			// Create search filter
			SearchStringField searchStringField = new SearchStringField();
			searchStringField.setSearchValue(aCustomer.getCompany());
			searchStringField.setOperator(SearchStringFieldOperator.IS);
			CustomerSearchBasic searchBasic = new CustomerSearchBasic();
			searchBasic.setCompanyName(searchStringField);
			CustomerSearch searchRecord = new CustomerSearch();
			searchRecord.setBasic(searchBasic);

			// Invoke web service 'search'
			SearchResult response = fConnectManager.getPort().search(searchRecord);

			// Check the result
			if (!response.getStatus().isIsSuccess())
			{
				logError("Failed to find Customer: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
			else if (response.getTotalRecords() > 0)
			{
				// The search record list is cast to Customer because the search was a
				// CustomerSearch.
				customer = (Customer)response.getRecordList().getRecord().get(0);

				logDebug("Customer found by Name");
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}

		return customer;
	}

	/**
	 * Find Customer by External (Customer) Id
	 * 
	 * @param aCustomer
	 * @return Found Customer or null
	 */
	protected Customer findCustomerById(JMSCustomer aCustomer)
	{
		// The external id filter value is the string form of the customer's id, the same value
		// createCustomer and updateCustomer write for individuals.
		Customer customer = null;

		try
		{
			RecordRef baseRef = new RecordRef();
			baseRef.setExternalId(aCustomer.getId().toString());
			baseRef.setType(RecordType.CUSTOMER);

			// Create search filter
			SearchMultiSelectField searchField = new SearchMultiSelectField();
			searchField.setOperator(SearchMultiSelectFieldOperator.ANY_OF);
			searchField.getSearchValue().add(baseRef);
			CustomerSearchBasic searchBasic = new CustomerSearchBasic();
			searchBasic.setExternalId(searchField);
			CustomerSearch searchRecord = new CustomerSearch();
			searchRecord.setBasic(searchBasic);

			// Invoke web service 'search'
			SearchResult response = fConnectManager.getPort().search(searchRecord);

			// Check the result
			if (!response.getStatus().isIsSuccess())
			{
				logError("Failed to find Customer: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
			else if (response.getTotalRecords() > 0)
			{
				customer = (Customer)response.getRecordList().getRecord().get(0);

				logDebug("Customer found by External (Customer) Id: " + aCustomer.getId());
			}
		}
		catch (Throwable ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}

		return customer;
	}

	/**
	 * Create Customer
	 * 
	 * @param aCustomer
	 * @return
	 */
	protected Customer createCustomer(JMSCustomer aCustomer, int aLicenseType)
	{
		// Builds a complete customer record and adds it. On success the returned internal id is
		// copied in, so callers can link contacts, opportunities and orders to it. A failed status
		// or an exception yields null.
		logDebug("Creating Customer: " + getCustomerName(aCustomer));

		Customer customer = new Customer();
		try
		{
			// Status (non-commercial licenses)
			CustomerStatus status = null;
			// Problems with the e-mail or phone don't stop creation. They are collected here and
			// saved as the customer's comments. A null result from checkEmailAddressValid is taken
			// to mean the address is valid.
			String comments = "";
			// The status is looked up by name only for non-commercial types with the property set.
			// Type 3 customers, or an empty property, leave the entity status unset.
			if (aLicenseType != 3 &&
			    !StringUtils.noValue(fConnectManager.getProperty(PROP_CUSTOMER_STATUS_EVAL)))
				status = getCustomerStatus(fConnectManager.getProperty(PROP_CUSTOMER_STATUS_EVAL));
			// Status
			if (status != null)
			{
				RecordRef statusRef = new RecordRef();
				statusRef.setType(RecordType.CUSTOMER_STATUS);
				statusRef.setInternalId(status.getInternalId());
				customer.setEntityStatus(statusRef);
			}

			// Set customer name
			customer.setEntityId(getCustomerName(aCustomer));
			// Individual Customer
			if (StringUtils.noValue(aCustomer.getCompany()))
			{
				// Only individuals get an external id, which findCustomerById searches for later.
				customer.setExternalId(aCustomer.getId().toString());
				customer.setIsPerson(Boolean.TRUE);
				customer.setSalutation(StringUtils.trim(aCustomer.getTitle(), 15));
				customer.setLastName(aCustomer.getLastName());
				customer.setFirstName(aCustomer.getFirstName());
			}
			// Company Customer
			else
			{
				// Company customers are later recognised by this exact name through
				// findCustomerByName.
				customer.setCompanyName(aCustomer.getCompany());
			}
			// E-mail
			if (URLUtil.checkEmailAddressValid(aCustomer.getEmail()) == null)
				customer.setEmail(aCustomer.getEmail());
			else
				comments = "Invalid email: " + aCustomer.getEmail() + "\n";
			// Phone
			if (!StringUtils.noValue(aCustomer.getPhone()))
			{
				// getValidPhone returns null for fewer than 7 characters, or for any character
				// other than a digit, space, -, (, ) or #. For example, "555-1234" passes while
				// "+1 555 1234" fails on the plus sign.
				String phoneNumb = getValidPhone(aCustomer.getPhone());
				if (phoneNumb == null)
					comments += "Invalid phone #: " + aCustomer.getPhone();
				else
					customer.setPhone(phoneNumb);
			}

			// Address
			if (!StringUtils.noValue(aCustomer.getAddress()) ||
			    !StringUtils.noValue(aCustomer.getCity()) ||
			    !StringUtils.noValue(aCustomer.getState()) ||
			    !StringUtils.noValue(aCustomer.getZip()) ||
			    !StringUtils.noValue(aCustomer.getCountry()))
			{
				// An address entry is added when any address part is set, and it is made the
				// default for billing and shipping. Its phone is read from the customer after the
				// phone step, so only a validated number is copied. The addressee is the company
				// name, which is empty for individuals.
				CustomerAddressbook address = new CustomerAddressbook();
				address.setDefaultShipping(Boolean.TRUE);
				address.setDefaultBilling(Boolean.TRUE);
				address.setAddressee(aCustomer.getCompany());
				address.setPhone(customer.getPhone());
				address.setAddr1(aCustomer.getAddress());
				address.setCity(aCustomer.getCity());
				address.setState(aCustomer.getState());
				address.setZip(aCustomer.getZip());
				// getCountry returns null for an empty or unknown name, and the entry is then sent
				// without a country.
				address.setCountry(getCountry(aCustomer.getCountry()));

				CustomerAddressbookList addressList = new CustomerAddressbookList();
				addressList.getAddressbook().add(address);
				customer.setAddressbookList(addressList);
			}

			// Comments
			if (!comments.equals(""))
				customer.setComments(comments);

			// Create new Customer
			WriteResponse response = fConnectManager.getPort().add(customer);
			if (response.getStatus().isIsSuccess())
			{
				// The write response's base ref carries the internal id the service assigned.
				customer.setInternalId(((RecordRef)response.getBaseRef()).getInternalId());

				logDebug("Customer created");
			}
			else
			{
				// A failed status and an exception both end in null, so getCustomer reports the
				// customer as unavailable.
				customer = null;

				logError("Failed to create Customer: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
		}
		catch (Exception ex)
		{
			customer = null;

			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}

		return customer;
	}

	/**
	 * Update Customer
	 * 
	 * @param aCRMCustomer
	 * @param aCustomer
	 */
	protected void updateCustomer(Customer aCRMCustomer, JMSCustomer aCustomer)
	{
		// Sends a sparse record: the internal id plus only the fields set here. Fields left unset
		// keep their stored values on update.
		logDebug("Updating Customer: " + getCustomerName(aCustomer));

		Customer customer = new Customer();
		try
		{
			String comments = "";

			customer.setInternalId(aCRMCustomer.getInternalId());

			// Individual
			if (StringUtils.noValue(aCustomer.getCompany()))
			{
				// For individuals the external id and name fields are rewritten from the event
				// each time.
				customer.setExternalId(aCustomer.getId().toString());
				customer.setSalutation(StringUtils.trim(aCustomer.getTitle(), 15));
				customer.setLastName(aCustomer.getLastName());
				customer.setFirstName(aCustomer.getFirstName());
			}
			else
			{
				customer.setCompanyName(aCustomer.getCompany());
			}
			// E-mail
			if (!aCustomer.getEmail().equalsIgnoreCase(aCRMCustomer.getEmail()))
			{
				// The e-mail is only validated and sent when it differs from the stored one,
				// ignoring case. An unchanged address is skipped.
				if (URLUtil.checkEmailAddressValid(aCustomer.getEmail()) == null)
					customer.setEmail(aCustomer.getEmail());
				else
					comments = "Invalid email: " + aCustomer.getEmail() + "\n";
			}
			// Phone
			if (!StringUtils.noValue(aCustomer.getPhone()) &&
			    !aCustomer.getPhone().equalsIgnoreCase(aCRMCustomer.getPhone()))
			{
				// The phone is also only sent when it is non-empty and differs from the stored
				// value. An invalid number is noted in the comments instead.
				String phoneNumb = getValidPhone(aCustomer.getPhone());
				if (phoneNumb == null)
					comments += "Invalid phone #: " + aCustomer.getPhone();
				else
					customer.setPhone(phoneNumb);
			}

			// Address
			if (!StringUtils.noValue(aCustomer.getAddress()) ||
			    !StringUtils.noValue(aCustomer.getCity()) ||
			    !StringUtils.noValue(aCustomer.getState()) ||
			    !StringUtils.noValue(aCustomer.getZip()) ||
			    !StringUtils.noValue(aCustomer.getCountry()))
			{
				// The address entry is rebuilt from the event on every update. Its phone comes
				// from the sparse record, so it is null unless the phone changed in this call.
				CustomerAddressbook address = new CustomerAddressbook();
				address.setDefaultShipping(Boolean.TRUE);
				address.setDefaultBilling(Boolean.TRUE);
				address.setAddressee(aCustomer.getCompany());
				address.setPhone(customer.getPhone());
				address.setAddr1(aCustomer.getAddress());
				address.setCity(aCustomer.getCity());
				address.setState(aCustomer.getState());
				address.setZip(aCustomer.getZip());
				address.setCountry(getCountry(aCustomer.getCountry()));

				CustomerAddressbookList addressList = new CustomerAddressbookList();
				addressList.getAddressbook().add(address);
				customer.setAddressbookList(addressList);
			}

			// Comments: append to the existing ones
			if (!comments.equals(""))
			{
				// New problems are appended to existing comments after a newline. For example,
				// stored "A" plus "Invalid email: x\n" becomes "A\nInvalid email: x\n".
				if (!StringUtils.noValue(aCRMCustomer.getComments()))
					customer.setComments(aCRMCustomer.getComments() + "\n" + comments);
				else
					customer.setComments(comments);
			}

			// Update Customer
			WriteResponse response = fConnectManager.getPort().update(customer);

			// A failed update is only logged, and callers go on as if it had succeeded.
			if (response.getStatus().isIsSuccess())
			{
				logDebug("Customer updated");
			}
			else
			{
				logError("Failed to update Customer: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
	}

	/**
	 * Get Contact: create Contact if not found
	 * 
	 * @param aCustomer
	 * @return
	 */
	protected Contact getContact(JMSCustomer aCustomer)
	{
		// -1 marks a non-commercial context, so a customer created along the way gets the
		// evaluation status.
		return getContact(aCustomer, -1);
	}

	/**
	 * Get Contact: create Contact if not found
	 * 
	 * @param aCustomer
	 * @param aLicenseType
	 * @return
	 */
	protected Contact getContact(JMSCustomer aCustomer, int aLicenseType)
	{
		// On a miss, the company customer is found or created with the same license type before
		// the contact is created under it. Null is returned when either step fails.
		Contact contact = findContact(aCustomer);
		if (contact == null)
		{
			// Get/Create Customer
			Customer customer = getCustomer(aCustomer, aLicenseType);

			if (customer != null)
				contact = createContact(aCustomer, customer);
			else
				logError("Cannot find/create Customer for the new Contact: " + ProtectionConnectUtils.getCustomerName(aCustomer));
		}
		return contact;
	}

	/**
	 * Find Contact by External (Customer) Id, then by E-mail
	 * 
	 * @param aCustomer
	 * @return Found Contact or null
	 */
	protected Contact findContact(JMSCustomer aCustomer)
	{
		// Lookup by external id comes first. The e-mail search is the fallback, and it also writes
		// the external id onto a matched contact for next time.
		logDebug("Searching Contact: " + ProtectionConnectUtils.getCustomerName(aCustomer));

		// Find Contact by ID
		Contact contact = findContactById(aCustomer);
		if (contact == null)
		{
			// Find Contact by E-Mail
			contact = findContactByEmail(aCustomer);
		}
		// A found contact without an e-mail gets the event's address in memory only; nothing is
		// written back here. Later comparisons in updateContact then treat the e-mail as
		// unchanged, and createOpportunityContact shows this address.
		if (contact != null && StringUtils.noValue(contact.getEmail()))
		{
			contact.setEmail(aCustomer.getEmail());
		}
		else if (contact == null)
		{
			logDebug("Contact not found");
		}
		return contact;
	}

	/**
	 * Find Contact by Customer's ID
	 * 
	 * @param aCustomer
	 * @return Found Contact or null
	 */
	protected Contact findContactById(JMSCustomer aCustomer)
	{
		Contact contact = null;

		try
		{
			// The contact's external id is the customer id, the same value createContact and
			// updateContactExternalId write.
			RecordRef baseRef = new RecordRef();
			baseRef.setExternalId(aCustomer.getId().toString());
			baseRef.setType(RecordType.CONTACT);

			// Create search filter
			SearchMultiSelectField searchField = new SearchMultiSelectField();
			searchField.setOperator(SearchMultiSelectFieldOperator.ANY_OF);
			searchField.getSearchValue().add(baseRef);
			ContactSearchBasic searchBasic = new ContactSearchBasic();
			searchBasic.setExternalId(searchField);
			ContactSearch searchRecord = new ContactSearch();
			searchRecord.setBasic(searchBasic);

			// Invoke web service 'search'
			SearchResult response = fConnectManager.getPort().search(searchRecord);

			// Check the result
			if (!response.getStatus().isIsSuccess())
			{
				logError("Failed to find Contact: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
			else if (response.getTotalRecords() > 0)
			{
				contact = (Contact)response.getRecordList().getRecord().get(0);

				logDebug("Contact found by External (Customer) Id: " + aCustomer.getId());
			}
		}
		catch (Throwable ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
		return contact;
	}

	/**
	 * Find Contact by Customer's Email
	 * 
	 * @param aCustomer
	 * @return Found Contact or null
	 */
	protected Contact findContactByEmail(JMSCustomer aCustomer)
	{
		Contact contact = null;

		try
		{
			// Create search filter
			SearchStringField searchStringField = new SearchStringField();
			// Exact match on the e-mail address. When several contacts share it, the first record
			// returned is used.
			searchStringField.setSearchValue(aCustomer.getEmail());
			searchStringField.setOperator(SearchStringFieldOperator.IS);
			ContactSearchBasic searchBasic = new ContactSearchBasic();
			searchBasic.setEmail(searchStringField);
			ContactSearch searchRecord = new ContactSearch();
			searchRecord.setBasic(searchBasic);

			// Invoke web service 'search'
			SearchResult response = fConnectManager.getPort().search(searchRecord);

			// Check the result
			if (!response.getStatus().isIsSuccess())
			{
				logError("Failed to find Contact: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
			else if (response.getTotalRecords() > 0)
			{
				contact = (Contact)response.getRecordList().getRecord().get(0);

				logDebug("Contact found by E-mail: " + aCustomer.getEmail());

				// Update Contact's External ID
				if (StringUtils.noValue(contact.getExternalId()))
				{
					// Only a contact without an external id is claimed. A contact that already
					// carries another id is still returned, but keeps its id.
					updateContactExternalId(contact, aCustomer.getId());
				}
			}
		}
		catch (Throwable ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
		return contact;
	}

	/**
	 * Count Identical Contacts
	 * 
	 * @param aCustomer
	 * @param aCompany
	 * @return
	 */
	protected int countIdenticalContacts(JMSCustomer aCustomer, Customer aCompany)
	{
		// Counts contacts under the given company with exactly the same first and last name. A
		// failed search or an exception counts as 0, so createContact then adds no suffix.
		int count = 0;

		try
		{
			// Create first name filter
			SearchStringField searchFNStringField = new SearchStringField();
			searchFNStringField.setSearchValue(aCustomer.getFirstName());
			searchFNStringField.setOperator(SearchStringFieldOperator.IS);

			// Create last name filter
			SearchStringField searchLNStringField = new SearchStringField();
			searchLNStringField.setSearchValue(aCustomer.getLastName());
			searchLNStringField.setOperator(SearchStringFieldOperator.IS);

			// Create company filter
			RecordRef custRef = new RecordRef();
			custRef.setInternalId(aCompany.getInternalId());
			custRef.setType(RecordType.CUSTOMER);
			SearchMultiSelectField custSearchField = new SearchMultiSelectField();
			custSearchField.setOperator(SearchMultiSelectFieldOperator.ANY_OF);
			custSearchField.getSearchValue().add(custRef);

			ContactSearchBasic searchBasic = new ContactSearchBasic();
			searchBasic.setCompany(custSearchField);
			searchBasic.setFirstName(searchFNStringField);
			searchBasic.setLastName(searchLNStringField);
			ContactSearch searchRecord = new ContactSearch();
			searchRecord.setBasic(searchBasic);

			// Invoke web service 'search'
			SearchResult response = fConnectManager.getPort().search(searchRecord);

			// Check the result
			if (!response.getStatus().isIsSuccess())
			{
				logError("Failed to count Contacts: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
			else
			{
				// The total record count from the search result is used, not the size of the
				// returned page.
				count = response.getTotalRecords();
			}
		}
		catch (Throwable ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
		return count;
	}

	/**
	 * Create Contact
	 * 
	 * @param aCustomer
	 * @param aCompany
	 * @return
	 */
	protected Contact createContact(JMSCustomer aCustomer, Customer aCompany)
	{
		// With n namesakes already under the company, the new contact gets suffix n+1. For
		// example, two existing contacts give "(3)". With none, no entity id is sent.
		String name = ProtectionConnectUtils.getCustomerName(aCustomer);
		int count = countIdenticalContacts(aCustomer, aCompany);
		if (count > 0)
			name += " (" + (count + 1) + ")";

		logDebug("Creating Contact: " + name);

		Contact contact = new Contact();
		try
		{
			String comments = "";

			// The entity id is built from the first and last name, while the logged name comes
			// from ProtectionConnectUtils.getCustomerName. Both get the same suffix.
			if (count > 0)
				contact.setEntityId(aCustomer.getFirstName() + " " + aCustomer.getLastName() + " (" + (count + 1) + ")");

			// The external id is the customer id, so findContactById finds this contact on later
			// events.
			contact.setExternalId(aCustomer.getId().toString());

			// Link to Customer
			RecordRef companyRef = new RecordRef();
			// aCompany must carry an internal id. createCustomer and the find methods both provide
			// one.
			companyRef.setInternalId(aCompany.getInternalId());
			companyRef.setType(RecordType.CUSTOMER);
			contact.setCompany(companyRef);
			// Name
			contact.setLastName(aCustomer.getLastName());
			contact.setFirstName(aCustomer.getFirstName());
			contact.setSalutation(StringUtils.trim(aCustomer.getTitle(), 15));
			// E-mail
			if (URLUtil.checkEmailAddressValid(aCustomer.getEmail()) == null)
				contact.setEmail(aCustomer.getEmail());
			else
				comments = "Invalid email: " + aCustomer.getEmail() + "\n";
			// Phone
			if (!StringUtils.noValue(aCustomer.getPhone()))
			{
				String phoneNumb = getValidPhone(aCustomer.getPhone());
				if (phoneNumb == null)
					comments += "Invalid phone #: " + aCustomer.getPhone();
				else
					contact.setPhone(phoneNumb);
			}

			// Address
			if (!StringUtils.noValue(aCustomer.getAddress()) ||
			    !StringUtils.noValue(aCustomer.getCity()) ||
			    !StringUtils.noValue(aCustomer.getState()) ||
			    !StringUtils.noValue(aCustomer.getZip()) ||
			    !StringUtils.noValue(aCustomer.getCountry()))
			{
				ContactAddressbook address = new ContactAddressbook();
				address.setDefaultShipping(Boolean.TRUE);
				address.setDefaultBilling(Boolean.TRUE);
				// Unlike customer addresses, the addressee here is the person's name.
				address.setAddressee(ProtectionConnectUtils.getCustomerName(aCustomer));
				// Read from the contact after the phone step, so only a validated number reaches
				// the address.
				address.setPhone(contact.getPhone());
				address.setAddr1(aCustomer.getAddress());
				address.setCity(aCustomer.getCity());
				address.setState(aCustomer.getState());
				address.setZip(aCustomer.getZip());
				address.setCountry(getCountry(aCustomer.getCountry()));

				ContactAddressbookList addressList = new ContactAddressbookList();
				addressList.getAddressbook().add(address);
				contact.setAddressbookList(addressList);
			}

			// Update Contact's custom fields
			if (fConnectManager.getProperty(PROP_CONTACT_LOCKED).equalsIgnoreCase("true"))
			{
				// Locked
				BooleanCustomFieldRef locked = new BooleanCustomFieldRef();
				// custentity_locked is the field isContactLocked reads. It is only written when
				// contact.locked is "true".
				locked.setInternalId("custentity_locked");
				locked.setValue(true);

				// The list holds just the lock flag. Without the property, no custom fields are
				// sent.
				CustomFieldList fieldList = new CustomFieldList();
				contact.setCustomFieldList(fieldList);

				fieldList.getCustomField().add(locked);
			}

			// Comments
			if (!comments.equals(""))
				contact.setComments(comments);

			// Create new Contact
			WriteResponse response = fConnectManager.getPort().add(contact);
			if (response.getStatus().isIsSuccess())
			{
				// The new internal id lets createOpportunityContact and the note methods reference
				// this contact within the same event.
				contact.setInternalId(((RecordRef)response.getBaseRef()).getInternalId());

				logDebug("Contact created");
			}
			else
			{
				// A failed add yields null, and getContact passes that on to the handler.
				contact = null;

				logError("Failed to create Contact: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
		}
		catch (Exception ex)
		{
			contact = null;

			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
		return contact;
	}

	/**
	 * @param aContact
	 * @param anExternalId
	 */
	protected void updateContactExternalId(Contact aContact, Integer anExternalId)
	{
		// Sends only the internal and external id. A failure is logged, and the caller still
		// returns the contact it found.
		try
		{
			Contact contact = new Contact();

			contact.setInternalId(aContact.getInternalId());
			// The id becomes the external id that findContactById matches on later events.
			contact.setExternalId(anExternalId.toString());

			WriteResponse response = fConnectManager.getPort().update(contact);

			if (response.getStatus().isIsSuccess())
			{
				logDebug("Contact's External Id updated: " + anExternalId);
			}
			else
			{
				logError("Failed to update Contact's External Id: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
		}
		catch (Throwable ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
	}

	/**
	 * @param aContact
	 * @param aCustomer
	 * @param aCompany
	 */
	protected void updateContact(Contact aContact, JMSCustomer aCustomer, Customer aCompany)
	{
		// Inactive contacts are skipped entirely. Active ones receive a sparse record with the
		// name, plus the company link, e-mail, phone and address when they change.
		if (!aContact.isIsInactive())
		{
			try
			{
				logDebug("Updating Contact: " + ProtectionConnectUtils.getCustomerName(aCustomer));

				String comments = "";

				Contact contact = new Contact();
				contact.setInternalId(aContact.getInternalId());

				// Link to Customer
				if (aCompany != null &&
				    (aContact.getCompany() == null || !aCompany.getInternalId().equals(aContact.getCompany().getInternalId())))
				{
					// The company link is only rewritten when aCompany is known and the contact
					// has no company or one with a different internal id. A null aCompany leaves
					// the link alone.
					RecordRef companyRef = new RecordRef();
					companyRef.setInternalId(aCompany.getInternalId());
					companyRef.setType(RecordType.CUSTOMER);
					contact.setCompany(companyRef);
				}

				// Name
				contact.setLastName(aCustomer.getLastName());
				// Name and salutation are sent on every update, whether or not they changed.
				contact.setFirstName(aCustomer.getFirstName());
				contact.setSalutation(StringUtils.trim(aCustomer.getTitle(), 15));
				// E-mail
				if (!aCustomer.getEmail().equalsIgnoreCase(aContact.getEmail()))
				{
					// Validation runs only on a changed address. When the address is the same
					// ignoring case, nothing is sent for the e-mail.
					if (URLUtil.checkEmailAddressValid(aCustomer.getEmail()) == null)
						contact.setEmail(aCustomer.getEmail());
					else
						comments = "Invalid email: " + aCustomer.getEmail() + "\n";
				}
				// Phone
				if (!StringUtils.noValue(aCustomer.getPhone()) &&
				    !aCustomer.getPhone().equalsIgnoreCase(aContact.getPhone()))
				{
					// The same change-and-validate rule as for customers, compared against the
					// contact's stored phone.
					String phoneNumb = getValidPhone(aCustomer.getPhone());
					if (phoneNumb == null)
						comments += "Invalid phone #: " + aCustomer.getPhone();
					else
						contact.setPhone(phoneNumb);
				}

				// Address
				if (!StringUtils.noValue(aCustomer.getAddress()) ||
				    !StringUtils.noValue(aCustomer.getCity()) ||
				    !StringUtils.noValue(aCustomer.getState()) ||
				    !StringUtils.noValue(aCustomer.getZip()) ||
				    !StringUtils.noValue(aCustomer.getCountry()))
				{
					ContactAddressbook address = new ContactAddressbook();
					// Always override address
					address.setOverride(true);
					address.setDefaultShipping(Boolean.TRUE);
					address.setDefaultBilling(Boolean.TRUE);
					address.setAddressee(ProtectionConnectUtils.getCustomerName(aCustomer));
					// Phone is taken from the sparse record, so it is null unless the phone
					// changed in this update.
					address.setPhone(contact.getPhone());
					address.setAddr1(aCustomer.getAddress());
					address.setCity(aCustomer.getCity());
					address.setState(aCustomer.getState());
					address.setZip(aCustomer.getZip());
					address.setCountry(getCountry(aCustomer.getCountry()));

					ContactAddressbookList addressList = new ContactAddressbookList();
					addressList.getAddressbook().add(address);
					contact.setAddressbookList(addressList);
				}

				// Comments: append to the existing ones
				if (!comments.equals(""))
				{
					// New problems are appended after a newline to the contact's existing
					// comments.
					if (!StringUtils.noValue(aContact.getComments()))
						contact.setComments(aContact.getComments() + "\n" + comments);
					else
						contact.setComments(comments);
				}

				// Update Contact
				WriteResponse response = fConnectManager.getPort().update(contact);

				if (response.getStatus().isIsSuccess())
				{
					logDebug("Contact updated");
				}
				else
				{
					logError("Failed to update Contact: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
				}
			}
			catch (Exception ex)
			{
				if (ex instanceof SOAPFaultException)
					logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
				else
					logError(ex);
			}
		}
		else
		{
			logDebug("Contact is inactive");
		}
	}

	/**
	 * @param aLicenseAction
	 * @param aContact
	 */
	protected void createContactNote(JMSLicenseAction aLicenseAction, Contact aContact)
	{
		// Upserts one note per contact and title. The title comes from contact.asset.note.title
		// with the action's license number, action word and id, and a note with that exact title
		// on the contact is updated instead of duplicated.
		try
		{
			String noteTitle = getNoteTitle(fConnectManager.getProperty(PROP_CONTACT_ASSET_NOTE_TITLE), aLicenseAction);

			Note note = new Note();
			note.setNote(ProtectionConnectUtils.getLicenseActionDetails(aLicenseAction));
			// getXMLDate uses fTimeZone, which the action handlers set before reaching here. It
			// may return null, which leaves the note date unset.
			note.setNoteDate(getXMLDate(aLicenseAction.getTimeStamp()));

			// Select by contact
			RecordRef contactRecord = new RecordRef();
			contactRecord.setInternalId(aContact.getInternalId());
			contactRecord.setType(RecordType.CONTACT);
			SearchMultiSelectField contactField = new SearchMultiSelectField();
			contactField.setOperator(SearchMultiSelectFieldOperator.ANY_OF);
			contactField.getSearchValue().add(contactRecord);
			// The contact is matched through a join on the note search, combined with the title
			// filter below.
			ContactSearchBasic contactSearch = new ContactSearchBasic();
			contactSearch.setInternalId(contactField);

			// Select by title
			SearchStringField noteSearchField = new SearchStringField();
			noteSearchField.setOperator(SearchStringFieldOperator.IS);
			noteSearchField.setSearchValue(noteTitle);
			NoteSearchBasic noteSearch = new NoteSearchBasic();
			noteSearch.setTitle(noteSearchField);

			NoteSearch search = new NoteSearch();
			search.setBasic(noteSearch);
			search.setContactJoin(contactSearch);

			// Invoke web service 'search'
			SearchResult response = fConnectManager.getPort().search(search);

			// Check the result
			if (!response.getStatus().isIsSuccess())
			{
				logError("Failed to find Contact's Note: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
			// Create Note
			else if (response.getTotalRecords() == 0)
			{
				// A new note is attached to the contact as its entity. The title is only set on
				// create, because an update targets a note already found by that title.
				RecordRef recRef = new RecordRef();
				recRef.setInternalId(aContact.getInternalId());
				recRef.setType(RecordType.CONTACT);
				note.setEntity(recRef);
				note.setTitle(noteTitle);

				WriteResponse writeResponse = fConnectManager.getPort().add(note);
				if (writeResponse.getStatus().isIsSuccess())
				{
					logDebug("Contact-Note created");
				}
				else
				{
					logError("Error creating Contact-Note: " + fConnectManager.getStatusDetailedMessage(writeResponse.getStatus()));
				}
			}
			// Update Note
			else
			{
				// The first matched note is overwritten with the current body and date. Any
				// further matches are left as they are.
				note.setInternalId(((Note)response.getRecordList().getRecord().get(0)).getInternalId());

				WriteResponse writeResponse = fConnectManager.getPort().update(note);
				if (writeResponse.getStatus().isIsSuccess())
				{
					logDebug("Contact-Note updated");
				}
				else
				{
					logError("Error updating Contact-Note: " + fConnectManager.getStatusDetailedMessage(writeResponse.getStatus()));
				}
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
	}

	/**
	 * @param aLicenseAction
	 * @param anOpportunity
	 * @param aContact
	 */
	protected void createContactNote(JMSLicenseAction aLicenseAction, Opportunity anOpportunity, Contact aContact)
	{
		// Same upsert as the other createContactNote, but the title comes from
		// contact.opportunity.note.title filled with the opportunity title alone. All actions on
		// one opportunity therefore share a single contact note, which is rewritten each time.
		try
		{
			// The title is the opportunity's title: the name built in createOpportunity, or the
			// stored title of an opportunity found by search.
			String noteTitle = getNoteTitle(fConnectManager.getProperty(PROP_CONTACT_OPPORTUNITY_NOTE_TITLE), anOpportunity);

			Note note = new Note();
			note.setNote(ProtectionConnectUtils.getLicenseActionDetails(aLicenseAction));
			note.setNoteDate(getXMLDate(aLicenseAction.getTimeStamp()));

			// Select by contact
			RecordRef contactRecord = new RecordRef();
			contactRecord.setInternalId(aContact.getInternalId());
			contactRecord.setType(RecordType.CONTACT);
			SearchMultiSelectField contactField = new SearchMultiSelectField();
			contactField.setOperator(SearchMultiSelectFieldOperator.ANY_OF);
			contactField.getSearchValue().add(contactRecord);
			ContactSearchBasic contactSearch = new ContactSearchBasic();
			contactSearch.setInternalId(contactField);

			// Select by title
			SearchStringField noteSearchField = new SearchStringField();
			noteSearchField.setOperator(SearchStringFieldOperator.IS);
			noteSearchField.setSearchValue(noteTitle);
			NoteSearchBasic noteSearch = new NoteSearchBasic();
			noteSearch.setTitle(noteSearchField);

			NoteSearch search = new NoteSearch();
			search.setBasic(noteSearch);
			search.setContactJoin(contactSearch);

			// Invoke web service 'search'
			SearchResult response = fConnectManager.getPort().search(search);

			// Check the result
			if (!response.getStatus().isIsSuccess())
			{
				logError("Failed to find Contact's Note: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
			// Create Note
			else if (response.getTotalRecords() == 0)
			{
				RecordRef recRef = new RecordRef();
				recRef.setInternalId(aContact.getInternalId());
				recRef.setType(RecordType.CONTACT);
				note.setEntity(recRef);
				note.setTitle(noteTitle);

				WriteResponse writeResponse = fConnectManager.getPort().add(note);
				if (writeResponse.getStatus().isIsSuccess())
				{
					logDebug("Contact-Note created");
				}
				else
				{
					logError("Error creating Contact-Note: " + fConnectManager.getStatusDetailedMessage(writeResponse.getStatus()));
				}
			}
			// Update Note
			else
			{
				note.setInternalId(((Note)response.getRecordList().getRecord().get(0)).getInternalId());

				WriteResponse writeResponse = fConnectManager.getPort().update(note);
				if (writeResponse.getStatus().isIsSuccess())
				{
					logDebug("Contact-Note updated");
				}
				else
				{
					logError("Error updating Contact-Note: " + fConnectManager.getStatusDetailedMessage(writeResponse.getStatus()));
				}
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
	}

	/**
	 * Process Opportunity. Create Opportunity if not found.
	 * 
	 * @param aCustomer
	 * @param aContact
	 * @param aSaleItem
	 * @param aCampaign
	 * @param aLicenseAction
	 */
	protected Opportunity processOpportunity(Customer aCustomer, Contact aContact, NonInventorySaleItem aSaleItem,
	        Campaign aCampaign, JMSLicenseAction aLicenseAction)
	{
		// Find Opportunity
		Opportunity opportunity = findOpportunity(aCustomer, aContact, aSaleItem, aLicenseAction.getLicense());
		// Create Opportunity
		if (opportunity == null)
		{
			// Create Opportunity
			opportunity = createOpportunity(aCustomer, aSaleItem, aCampaign, aLicenseAction);
		}
		// Update Opportunity
		else if (!isOpportunityClosed(opportunity))
		{
			// Update Opportunity
			updateOpportunity(opportunity, aContact, aSaleItem, aCampaign, aLicenseAction);
		}
		else
		{
			// A closed opportunity is returned unchanged, so callers can still test
			// isOpportunityClosed and skip links and notes.
			logDebug("Opportunity is already closed");
		}

		// Null only when no usable opportunity was found and creation failed.
		return opportunity;
	}

	/**
	 * Find Opportunity by Code
	 * 
	 * @param aCustomer
	 * @param aContact
	 * @param aSaleItem
	 * @param aLicense
	 * @return Found Opportunity or null
	 */
	protected Opportunity findOpportunity(Customer aCustomer, Contact aContact, NonInventorySaleItem aSaleItem,
	        JMSLicense aLicense)
	{
		// The title pattern is used only for this log line. The search itself is by customer and
		// code, and aContact and aSaleItem play no part in it.
		logDebug("Searching Opportunity: " + getOpportunityAssetName(fConnectManager.getProperty(PROP_OPPORTUNITY_TITLE),
		                                                             aCustomer, aSaleItem, aLicense));

		// Find by Code
		return findOpportunityByCode(aCustomer, aLicense);
	}

	/**
	 * Find Opportunity by Code
	 * 
	 * @param aCustomer
	 * @param aLicense
	 * @return Found Opportunity or null
	 */
	protected Opportunity findOpportunityByCode(Customer aCustomer, JMSLicense aLicense)
	{
		// Searches the customer's opportunities whose custbody_code equals the product code, then
		// picks one by license. Null means no match, a failed search, or only closed matches
		// without this license.
		Opportunity opportunity = null;

		try
		{
			// For example, product "P", edition "E" and version 2.1 give "P_E_2.1". Every license
			// for that product, edition and version shares the same code.
			String code = getOpportunityCode(aLicense);

			// Create customer's filter
			RecordRef custRef = new RecordRef();
			custRef.setInternalId(aCustomer.getInternalId());
			custRef.setType(RecordType.CUSTOMER);
			SearchMultiSelectField custSearchField = new SearchMultiSelectField();
			custSearchField.setOperator(SearchMultiSelectFieldOperator.ANY_OF);
			custSearchField.getSearchValue().add(custRef);
			// Create code's filter
			SearchStringCustomField codeSearchField = new SearchStringCustomField();
			codeSearchField.setInternalId("custbody_code");
			codeSearchField.setOperator(SearchStringFieldOperator.IS);
			codeSearchField.setSearchValue(code);
			SearchCustomFieldList codeSearchList = new SearchCustomFieldList();
			codeSearchList.getCustomField().add(codeSearchField);

			OpportunitySearchBasic searchBasic = new OpportunitySearchBasic();
			searchBasic.setEntity(custSearchField);
			searchBasic.setCustomFieldList(codeSearchList);
			OpportunitySearch search = new OpportunitySearch();
			search.setBasic(searchBasic);

			// Invoke web service 'search'
			SearchResult response = fConnectManager.getPort().search(search);

			// Check the result
			if (!response.getStatus().isIsSuccess())
			{
				logError("Failed to find Opportunity: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
			else if (response.getRecordList().getRecord().size() == 0)
			{
				logDebug("Opportunity not found");
			}
			else
			{
				// The bracketed form, for example "[42]", as stored in custbody_licenses_id.
				String licenseId = getLicenseId(aLicense);

				// Loop thru every record on the page of search results
				boolean closedFound = false;
				Opportunity openOpportunity = null;
				// An opportunity that already lists this license wins at once. Otherwise the first
				// open one is taken, and closed ones without it are only noted. For example,
				// results [closed without it, open A, open B] choose A.
				for (int i = 0; i < response.getRecordList().getRecord().size(); i++)
				{
					Opportunity opp = (Opportunity)response.getRecordList().getRecord().get(i);

					// Check if License found in related Opportunity
					StringCustomFieldRef licensesIdFieldRef =
						getStringCustomFieldRef(opp.getCustomFieldList(), "custbody_licenses_id");
					String licensesId = licensesIdFieldRef.getValue();
					// This is a substring test against the semicolon-separated list built by
					// updateOpportunityLicense. The brackets from getLicenseId turn it into an
					// exact per-ID match.
					if (licensesId != null && licensesId.indexOf(licenseId) != -1)
					{
						opportunity = opp;
					}
					else if (!isOpportunityClosed(opp))
					{
						if (openOpportunity == null)
							openOpportunity = opp;
					}
					else
					{
						closedFound = true;
					}

					// Opportunity found
					if (opportunity != null)
					{
						logDebug("Opportunity found");
						break;
					}
				}

				// An adopted open opportunity records the license in its list for types other than
				// 3, so the next event finds it by license directly. Commercial licenses use it
				// without being recorded.
				if (opportunity == null && openOpportunity != null)
				{
					// Add License ID to Opportunity (non-commercial licenses)
					opportunity = openOpportunity;
					if (aLicense.getLicenseType() != 3)
						updateOpportunityLicense(opportunity, aLicense);
					logDebug("Opportunity found");
				}

				// All related Opportunities closed
				if (opportunity == null && closedFound)
					logDebug("Found closed Opportunity");
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
		return opportunity;
	}

	/**
	 * Create Opportunity
	 * 
	 * @param aCustomer
	 * @param aSaleItem
	 * @param aCampaign
	 * @param aLicenseAction
	 * @return Created Opportunity or null
	 */
	protected Opportunity createOpportunity(Customer aCustomer, NonInventorySaleItem aSaleItem, Campaign aCampaign,
	        JMSLicenseAction aLicenseAction)
	{
		// The name comes from opportunity.title. Existing opportunities with the same customer and
		// code add a suffix; for example, one existing gives "(2)".
		String name = getOpportunityAssetName(fConnectManager.getProperty(PROP_OPPORTUNITY_TITLE),
		                                      aCustomer, aSaleItem, aLicenseAction.getLicense());
		int count = countIdenticalOpportunities(aCustomer, aLicenseAction);
		if (count > 0)
			name += " (" + (count + 1) + ")";

		logDebug("Creating Opportunity: " + name);

		Opportunity opportunity = new Opportunity();
		try
		{
			// Add code
			StringCustomFieldRef codeFieldRef = new StringCustomFieldRef();
			// custbody_code holds the code that findOpportunityByCode and
			// countIdenticalOpportunities search on. custbody_licenses_id starts with this license
			// alone.
			codeFieldRef.setInternalId("custbody_code");
			codeFieldRef.setValue(getOpportunityCode(aLicenseAction.getLicense()));
			// Add licenses list
			StringCustomFieldRef licensesIdFieldRef = new StringCustomFieldRef();
			licensesIdFieldRef.setInternalId("custbody_licenses_id");
			licensesIdFieldRef.setValue(getLicenseId(aLicenseAction.getLicense()));
			CustomFieldList customFieldList = new CustomFieldList();
			customFieldList.getCustomField().add(codeFieldRef);
			customFieldList.getCustomField().add(licensesIdFieldRef);
			opportunity.setCustomFieldList(customFieldList);

			// Link to Customer
			RecordRef custRef = new RecordRef();
			custRef.setInternalId(aCustomer.getInternalId());
			custRef.setType(RecordType.CUSTOMER);
			opportunity.setEntity(custRef);

			// Status: evaluation (1) or fully-functional evaluation (2)
			CustomerStatus status = null;
			// Type 1 takes opportunity.status_eval and type 2 takes status_exteval, each resolved
			// by name. Other types, or an empty property, send no status.
			if (aLicenseAction.getLicense().getLicenseType() == 1 &&
			    !StringUtils.noValue(fConnectManager.getProperty(PROP_OPPORTUNITY_STATUS_EVAL)))
				status = getCustomerStatus(fConnectManager.getProperty(PROP_OPPORTUNITY_STATUS_EVAL));
			else if (aLicenseAction.getLicense().getLicenseType() == 2 &&
			         !StringUtils.noValue(fConnectManager.getProperty(PROP_OPPORTUNITY_STATUS_EXTEVAL)))
				status = getCustomerStatus(fConnectManager.getProperty(PROP_OPPORTUNITY_STATUS_EXTEVAL));
			// Status
			if (status != null)
			{
				RecordRef statusRef = new RecordRef();
				statusRef.setType(RecordType.CUSTOMER_STATUS);
				statusRef.setInternalId(status.getInternalId());
				opportunity.setEntityStatus(statusRef);
			}

			// Title
			opportunity.setTitle(name);

			// Campaign
			if (aCampaign != null)
			{
				RecordRef recRef = new RecordRef();
				recRef.setInternalId(aCampaign.getInternalId());
				recRef.setType(RecordType.CAMPAIGN);
				opportunity.setLeadSource(recRef);
			}

			// Expected Close Date
			GregorianCalendar calendar = (GregorianCalendar)CalendarUtil.createCalendar(aLicenseAction.getTimeStamp());
			// The close date is the action time plus opportunity.close_days days. A non-numeric
			// property throws, and the opportunity is then not created.
			calendar.add(GregorianCalendar.DATE, Integer.parseInt(fConnectManager.getProperty(PROP_OPPORTUNITY_CLOSE_DAYS)));
			// DatatypeFactory.newInstance may throw DatatypeConfigurationException, which the
			// catch below turns into a null result.
			opportunity.setExpectedCloseDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar));

			// Line item
			// Create item
			OpportunityItem item = new OpportunityItem();
			RecordRef recRef = new RecordRef();
			recRef.setInternalId(aSaleItem.getInternalId());
			recRef.setType(RecordType.NON_INVENTORY_SALE_ITEM);
			item.setItem(recRef);
			// One line with quantity 1 at the item's unit price from the pricing matrix, or 0 when
			// the item has no matrix.
			item.setQuantity(1.0);
			if (aSaleItem.getPricingMatrix() == null)
				item.setAmount(0.0);
			else
				item.setAmount(getSalesItemPrice(aSaleItem.getPricingMatrix(), aLicenseAction.getLicense()));
			OpportunityItemList itemList = new OpportunityItemList();
			itemList.getItem().add(item);
			opportunity.setItemList(itemList);

			// Create new Opportunity
			WriteResponse response = fConnectManager.getPort().add(opportunity);
			if (response.getStatus().isIsSuccess())
			{
				// The new internal id is needed for contact links, notes, the sales order and the
				// asset.
				opportunity.setInternalId(((RecordRef)response.getBaseRef()).getInternalId());

				logDebug("Opportunity created");
			}
			else
			{
				opportunity = null;

				logError("Failed to create Opportunity: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
		}
		catch (Exception ex)
		{
			opportunity = null;

			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
		return opportunity;
	}

	/**
	 * Count identical Opportunities
	 * 
	 * @param aCustomer
	 * @param aLicenseAction
	 * @return
	 */
	protected int countIdenticalOpportunities(Customer aCustomer, JMSLicenseAction aLicenseAction)
	{
		// Uses the same customer and code filter as findOpportunityByCode. The count is the number
		// of records returned in this response, and errors count as 0.
		int count = 0;
		try
		{
			// Create customer's filter
			RecordRef custRef = new RecordRef();
			custRef.setInternalId(aCustomer.getInternalId());
			custRef.setType(RecordType.CUSTOMER);
			SearchMultiSelectField custSearchField = new SearchMultiSelectField();
			custSearchField.setOperator(SearchMultiSelectFieldOperator.ANY_OF);
			custSearchField.getSearchValue().add(custRef);
			// Create code's filter
			SearchStringCustomField codeSearchField = new SearchStringCustomField();
			codeSearchField.setInternalId("custbody_code");
			codeSearchField.setOperator(SearchStringFieldOperator.IS);
			codeSearchField.setSearchValue(getOpportunityCode(aLicenseAction.getLicense()));
			SearchCustomFieldList codeSearchList = new SearchCustomFieldList();
			codeSearchList.getCustomField().add(codeSearchField);

			OpportunitySearchBasic searchBasic = new OpportunitySearchBasic();
			searchBasic.setEntity(custSearchField);
			searchBasic.setCustomFieldList(codeSearchList);
			OpportunitySearch search = new OpportunitySearch();
			search.setBasic(searchBasic);

			// Invoke web service 'search'
			SearchResult response = fConnectManager.getPort().search(search);

			// Check the result
			if (response.getStatus().isIsSuccess())
			{
				count = response.getRecordList().getRecord().size();
			}
			else
			{
				logError("Failed to count Opportunities: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
		return count;
	}

	/**
	 * Attach License to Opportunity
	 * 
	 * @param anOpportunity
	 * @param aLicense
	 */
	protected void updateOpportunityLicense(Opportunity anOpportunity, JMSLicense aLicense)
	{
		try
		{
			// Appends the license to the semicolon-separated list. For example, "[7]" plus license
			// 42 becomes "[7];[42]", and an empty list becomes just "[42]".
			Opportunity opportunity = new Opportunity();
			opportunity.setInternalId(anOpportunity.getInternalId());

			StringCustomFieldRef licensesIdFieldRef =
				getStringCustomFieldRef(anOpportunity.getCustomFieldList(), "custbody_licenses_id");

			String licensesId = licensesIdFieldRef.getValue();
			if (StringUtils.noValue(licensesId))
			{
				licensesId = getLicenseId(aLicense);
			}
			else
			{
				licensesId = licensesId + ";" + getLicenseId(aLicense);
			}
			// The field ref taken from anOpportunity is changed in place, so the caller's
			// opportunity also shows the new list.
			licensesIdFieldRef.setValue(licensesId);
			CustomFieldList customFieldList = new CustomFieldList();
			customFieldList.getCustomField().add(licensesIdFieldRef);
			opportunity.setCustomFieldList(customFieldList);

			// Update Opportunity
			WriteResponse response = fConnectManager.getPort().update(opportunity);

			// Check the result
			if (response.getStatus().isIsSuccess())
			{
				logDebug("Opportunity-License updated");
			}
			else
			{
				logError("Failed to update Opportunity-License: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
	}

	/**
	 * Update Opportunity
	 * 
	 * @param anOpportunity
	 * @param aContact
	 * @param aSaleItem
	 * @param aCampaign
	 * @param aLicenseAction
	 */
	protected void updateOpportunity(Opportunity anOpportunity, Contact aContact, NonInventorySaleItem aSaleItem,
	        Campaign aCampaign, JMSLicenseAction aLicenseAction)
	{
		try
		{
			// && binds tighter than ||, so an update is sent when a campaign can fill an empty
			// lead source, or whenever the license is type 2. Otherwise nothing is written.
			if (anOpportunity.getLeadSource() == null && aCampaign != null ||
			    aLicenseAction.getLicense().getLicenseType() == 2)
			{
				logDebug("Updating Opportunity: " + anOpportunity.getTitle());

				Opportunity opportunity = new Opportunity();
				opportunity.setInternalId(anOpportunity.getInternalId());

				// Campaign
				if (anOpportunity.getLeadSource() == null && aCampaign != null)
				{
					// An existing lead source is never replaced.
					RecordRef recRef = new RecordRef();
					recRef.setInternalId(aCampaign.getInternalId());
					recRef.setType(RecordType.CAMPAIGN);
					opportunity.setLeadSource(recRef);
				}

				// Fully-functional Evaluation (2)
				if (aLicenseAction.getLicense().getLicenseType() == 2)
				{
					// Expected Close Date
					GregorianCalendar calendar = (GregorianCalendar)CalendarUtil.createCalendar(aLicenseAction.getTimeStamp());
					// A fully-functional evaluation pushes the close date out to this action's
					// time plus close_days.
					calendar.add(GregorianCalendar.DATE, Integer.parseInt(fConnectManager.getProperty(PROP_OPPORTUNITY_CLOSE_DAYS)));
					opportunity.setExpectedCloseDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar));

					logDebug("Opportunity's Expected Close changed");

					// Status/SubStatus
					String status = anOpportunity.getEntityStatus() == null ? null : anOpportunity.getEntityStatus().getName();
					if (!StringUtils.noValue(status) &&
					    status.equalsIgnoreCase(fConnectManager.getProperty(PROP_OPPORTUNITY_STATUS_EVAL)) &&
					    !StringUtils.noValue(fConnectManager.getProperty(PROP_OPPORTUNITY_STATUS_EXTEVAL)))
					{
						// Status
						CustomerStatus custStatus = getCustomerStatus(fConnectManager.getProperty(PROP_OPPORTUNITY_STATUS_EXTEVAL));
						if (custStatus != null)
						{
							RecordRef statusRef = new RecordRef();
							statusRef.setType(RecordType.CUSTOMER_STATUS);
							statusRef.setInternalId(custStatus.getInternalId());
							opportunity.setEntityStatus(statusRef);

							logDebug("Opportunity's Status changed: " + fConnectManager.getProperty(PROP_OPPORTUNITY_STATUS_EXTEVAL));
						}
					}
				}

				// Update Opportunity
				WriteResponse response = fConnectManager.getPort().update(opportunity);

				// Check the result
				if (response.getStatus().isIsSuccess())
				{
					// Only the internal id and the fields set above were sent, so other
					// opportunity data stays as stored.
					logDebug("Opportunity updated");
				}
				else
				{
					logError("Failed to update Opportunity: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
				}
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
	}

	/**
	 * @param anOpportunity
	 */
	protected void closeOpportunity(Opportunity anOpportunity)
	{
		try
		{
			// Sets the status named by opportunity.status_commercial. When no status has that
			// name, the update is still sent, without a status.
			Opportunity opportunity = new Opportunity();
			opportunity.setInternalId(anOpportunity.getInternalId());

			// Status
			CustomerStatus custStatus = getCustomerStatus(fConnectManager.getProperty(PROP_OPPORTUNITY_STATUS_COMMERCIAL));
			if (custStatus != null)
			{
				RecordRef statusRef = new RecordRef();
				statusRef.setType(RecordType.CUSTOMER_STATUS);
				statusRef.setInternalId(custStatus.getInternalId());
				opportunity.setEntityStatus(statusRef);
			}

			// Update Opportunity
			WriteResponse response = fConnectManager.getPort().update(opportunity);

			// Check the result
			if (response.getStatus().isIsSuccess())
			{
				logDebug("Opportunity closed");
			}
			else
			{
				logError("Failed to close Opportunity: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
	}

	/**
	 * @param anOpportunity
	 * @param aContact
	 */
	protected void createOpportunityContact(Opportunity anOpportunity, Contact aContact)
	{
		// A contact search joined to the opportunity checks whether the contact is already linked.
		// If it isn't, the contact is recorded in the custbody_attached_contacts text field.
		try
		{
			// Select by opportunity
			RecordRef opportunityRecord = new RecordRef();
			opportunityRecord.setInternalId(anOpportunity.getInternalId());
			opportunityRecord.setType(RecordType.OPPORTUNITY);
			SearchMultiSelectField opportunityField = new SearchMultiSelectField();
			opportunityField.setOperator(SearchMultiSelectFieldOperator.ANY_OF);
			opportunityField.getSearchValue().add(opportunityRecord);
			OpportunitySearchBasic opportunitySearch = new OpportunitySearchBasic();
			opportunitySearch.setInternalId(opportunityField);

			// Select by contact
			RecordRef contactRecord = new RecordRef();
			contactRecord.setInternalId(aContact.getInternalId());
			contactRecord.setType(RecordType.CONTACT);
			SearchMultiSelectField contactField = new SearchMultiSelectField();
			contactField.setOperator(SearchMultiSelectFieldOperator.ANY_OF);
			contactField.getSearchValue().add(contactRecord);
			ContactSearchBasic contactSearch = new ContactSearchBasic();
			contactSearch.setInternalId(contactField);

			ContactSearch search = new ContactSearch();
			search.setBasic(contactSearch);
			search.setOpportunityJoin(opportunitySearch);

			// Invoke web service 'search'
			SearchResult response = fConnectManager.getPort().search(search);

			// Check the result
			if (!response.getStatus().isIsSuccess())
			{
				logError("Failed to find Opportunity's Contact: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
			// Add Contact
			else if (response.getTotalRecords() == 0)
			{
				// Get Attached Contacts
				StringCustomFieldRef attachedContacts =
					getStringCustomFieldRef(anOpportunity.getCustomFieldList(), "custbody_attached_contacts");

				// Update Attached Contacts
				if (attachedContacts == null || attachedContacts.getValue().indexOf(aContact.getEmail()) == -1)
				{
					// The contact is skipped when its e-mail already appears anywhere in the text.
					// New entries are joined with ";" and a newline, for example "First Last
					// <mail>" followed by ";\nOther Name <mail2>".
					if (attachedContacts == null)
					{
						attachedContacts = new StringCustomFieldRef();
						attachedContacts.setInternalId("custbody_attached_contacts");
					}

					String value = attachedContacts.getValue();
					if (!StringUtils.noValue(value))
						value = attachedContacts.getValue() + ";\n";
					else
						value = "";
					value += getFormattedAttachedContact(aContact);
					attachedContacts.setValue(value);

					// The field is also put on anOpportunity's own list, so the in-memory
					// opportunity carries the new text.
					if (!anOpportunity.getCustomFieldList().getCustomField().contains(attachedContacts))
						anOpportunity.getCustomFieldList().getCustomField().add(attachedContacts);

					// Only the attached-contacts field is sent, so other opportunity fields are
					// untouched.
					Opportunity opportunity = new Opportunity();
					opportunity.setInternalId(anOpportunity.getInternalId());

					CustomFieldList custFieldList = new CustomFieldList();
					custFieldList.getCustomField().add(attachedContacts);
					opportunity.setCustomFieldList(custFieldList);

					// Update Opportunity
					WriteResponse writeResponse = fConnectManager.getPort().update(opportunity);
					if (writeResponse.getStatus().isIsSuccess())
					{
						logDebug("Contact attached to Opportunity");
					}
					else
					{
						logError("Failed to attach Contact to Opportunity: " + fConnectManager.getStatusDetailedMessage(writeResponse.getStatus()));
					}
				}
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
	}

	/**
	 * @param aLicenseAction
	 * @param anOpportunity
	 */
	protected void createOpportunityNote(JMSLicenseAction aLicenseAction, Opportunity anOpportunity)
	{
		try
		{
			// Upserts one note per opportunity and title from opportunity.note.title. The body
			// comes from getLicenseActionDetails with true, unlike the contact notes.
			String noteTitle = getNoteTitle(fConnectManager.getProperty(PROP_OPPORTUNITY_NOTE_TITLE), aLicenseAction);

			Note note = new Note();
			note.setNote(ProtectionConnectUtils.getLicenseActionDetails(aLicenseAction, true));
			note.setNoteDate(getXMLDate(aLicenseAction.getTimeStamp()));

			// Select by opportunity
			RecordRef opportunityRecord = new RecordRef();
			opportunityRecord.setInternalId(anOpportunity.getInternalId());
			opportunityRecord.setType(RecordType.OPPORTUNITY);
			SearchMultiSelectField opportunityField = new SearchMultiSelectField();
			opportunityField.setOperator(SearchMultiSelectFieldOperator.ANY_OF);
			opportunityField.getSearchValue().add(opportunityRecord);
			OpportunitySearchBasic opportunitySearch = new OpportunitySearchBasic();
			opportunitySearch.setInternalId(opportunityField);

			// Select by title
			SearchStringField noteSearchField = new SearchStringField();
			noteSearchField.setOperator(SearchStringFieldOperator.IS);
			noteSearchField.setSearchValue(noteTitle);
			NoteSearchBasic noteSearch = new NoteSearchBasic();
			noteSearch.setTitle(noteSearchField);

			NoteSearch search = new NoteSearch();
			search.setBasic(noteSearch);
			search.setOpportunityJoin(opportunitySearch);

			// Invoke web service 'search'
			SearchResult response = fConnectManager.getPort().search(search);

			// Check the result
			if (!response.getStatus().isIsSuccess())
			{
				logError("Failed to find Opportunity's Note: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
			// Create Note
			else if (response.getTotalRecords() == 0)
			{
				RecordRef recRef = new RecordRef();
				recRef.setInternalId(anOpportunity.getInternalId());
				recRef.setType(RecordType.OPPORTUNITY);
				// Opportunity notes link through the transaction field, not the entity field used
				// for contact notes.
				note.setTransaction(recRef);
				note.setTitle(noteTitle);

				WriteResponse writeResponse = fConnectManager.getPort().add(note);
				if (writeResponse.getStatus().isIsSuccess())
				{
					logDebug("Opportunity-Note created");
				}
				else
				{
					logError("Error creating Opportunity-Note: " + fConnectManager.getStatusDetailedMessage(writeResponse.getStatus()));
				}
			}
			// Update Note
			else
			{
				note.setInternalId(((Note)response.getRecordList().getRecord().get(0)).getInternalId());

				WriteResponse writeResponse = fConnectManager.getPort().update(note);
				if (writeResponse.getStatus().isIsSuccess())
				{
					logDebug("Opportunity-Note updated");
				}
				else
				{
					logError("Error updating Opportunity-Note: " + fConnectManager.getStatusDetailedMessage(writeResponse.getStatus()));
				}
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
	}

	/**
	 * Process Sales Order. Create Sales Order if not found.
	 * 
	 * @param aCustomer
	 * @param aSaleItem
	 * @param anOpportunity
	 * @param aCampaign
	 * @param aLicenseAction
	 * @return
	 */
	protected SalesOrder processSalesOrder(Customer aCustomer, NonInventorySaleItem aSaleItem,
	        Opportunity anOpportunity, Campaign aCampaign, JMSLicenseAction aLicenseAction)
	{
		// Find Sales Order
		SalesOrder salesOrder = findSalesOrder(aLicenseAction.getLicense());
		// Sales Order not found
		if (salesOrder == null)
		{
			// Create Sales Order
			salesOrder = createSalesOrder(aCustomer, aSaleItem, anOpportunity, aCampaign, aLicenseAction);
		}
		else
		{
			// An order that already carries this license id as its external id is reused, so a
			// repeated action creates no second order.
			logDebug("Sales Order is already created");
		}

		// Null when the search found nothing and creation failed. processAsset then treats the
		// action as having no order.
		return salesOrder;
	}

	/**
	 * Find Sales Order by License ID
	 * 
	 * @param aLicense
	 * @return Found Sales Order or null
	 */
	protected SalesOrder findSalesOrder(JMSLicense aLicense)
	{
		// Filters by external id equal to the license id and by the sales order transaction type.
		// createSalesOrder writes that external id.
		logDebug("Searching Sales Order for License#: " + aLicense.getLicenseNumber());

		SalesOrder salesOrder = null;

		try
		{
			RecordRef baseRef = new RecordRef();
			baseRef.setExternalId(aLicense.getId().toString());
			baseRef.setType(RecordType.SALES_ORDER);

			// Create search filter
			SearchMultiSelectField searchField = new SearchMultiSelectField();
			searchField.setOperator(SearchMultiSelectFieldOperator.ANY_OF);
			searchField.getSearchValue().add(baseRef);
			SearchEnumMultiSelectField transType = new SearchEnumMultiSelectField();
			transType.setOperator(SearchEnumMultiSelectFieldOperator.ANY_OF);
			transType.getSearchValue().add(TransactionType.SALES_ORDER.value());
			TransactionSearchBasic searchBasic = new TransactionSearchBasic();
			searchBasic.setExternalId(searchField);
			searchBasic.setType(transType);
			TransactionSearch searchRecord = new TransactionSearch();
			searchRecord.setBasic(searchBasic);

			// Invoke web service 'search'
			SearchResult response = fConnectManager.getPort().search(searchRecord);

			// Check the result
			if (!response.getStatus().isIsSuccess())
			{
				logError("Failed to find Sales Order: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
			else if (response.getTotalRecords() > 0)
			{
				salesOrder = (SalesOrder)response.getRecordList().getRecord().get(0);

				logDebug("Sales Order found by External (License) Id: " + aLicense.getId());
			}
			else
			{
				logDebug("Sales Order not found");
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}

		return salesOrder;
	}

	/**
	 * Find Sales Order by ID
	 * 
	 * @param anId
	 * @return Found Sales Order or null
	 */
	protected SalesOrder findSalesOrder(String anId)
	{
		// Looks up a sales order by internal id. Returns the first result, or null when none is
		// returned or an exception occurs.
		SalesOrder salesOrder = null;

		try
		{
			RecordRef baseRef = new RecordRef();
			baseRef.setInternalId(anId);
			baseRef.setType(RecordType.SALES_ORDER);

			// Create search filter
			SearchMultiSelectField searchField = new SearchMultiSelectField();
			searchField.setOperator(SearchMultiSelectFieldOperator.ANY_OF);
			searchField.getSearchValue().add(baseRef);
			SearchEnumMultiSelectField transType = new SearchEnumMultiSelectField();
			transType.setOperator(SearchEnumMultiSelectFieldOperator.ANY_OF);
			transType.getSearchValue().add(TransactionType.SALES_ORDER.value());
			TransactionSearchBasic searchBasic = new TransactionSearchBasic();
			searchBasic.setInternalId(searchField);
			searchBasic.setType(transType);
			TransactionSearch searchRecord = new TransactionSearch();
			searchRecord.setBasic(searchBasic);

			// Invoke web service 'search'
			SearchResult response = fConnectManager.getPort().search(searchRecord);

			// The cast holds because the search is restricted to the sales order transaction type.
			if (response.getTotalRecords() > 0)
				salesOrder = (SalesOrder)response.getRecordList().getRecord().get(0);
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}

		return salesOrder;
	}

	/**
	 * Create Sales Order
	 * 
	 * @param aCustomer
	 * @param aSaleItem
	 * @param anOpportunity
	 * @param aCampaign
	 * @param aLicenseAction
	 * @return
	 */
	protected SalesOrder createSalesOrder(Customer aCustomer, NonInventorySaleItem aSaleItem, Opportunity anOpportunity,
	        Campaign aCampaign, JMSLicenseAction aLicenseAction)
	{
		// Builds a one-line order for the license and adds it, then reloads it. Null on any
		// failure.
		logDebug("Creating Sales Order for License#: " + aLicenseAction.getLicense().getLicenseNumber());

		SalesOrder salesOrder = new SalesOrder();
		try
		{
			// The license id as external id is what findSalesOrder(JMSLicense) matches on later
			// events.
			salesOrder.setExternalId(aLicenseAction.getLicense().getId().toString());

			// Customer
			RecordRef custRecRef = new RecordRef();
			custRecRef.setInternalId(aCustomer.getInternalId());
			custRecRef.setType(RecordType.CUSTOMER);
			salesOrder.setEntity(custRecRef);

			// Lead Source
			if (aCampaign != null)
			{
				// An explicit campaign wins. Otherwise the opportunity's lead source is copied,
				// and with neither no lead source is set.
				RecordRef recRef = new RecordRef();
				recRef.setInternalId(aCampaign.getInternalId());
				recRef.setType(RecordType.CAMPAIGN);
				salesOrder.setLeadSource(recRef);
			}
			else if (anOpportunity != null && anOpportunity.getLeadSource() != null)
			{
				salesOrder.setLeadSource(anOpportunity.getLeadSource());
			}

			// Opportunity
			if (anOpportunity != null)
			{
				RecordRef recRef = new RecordRef();
				recRef.setInternalId(anOpportunity.getInternalId());
				recRef.setType(RecordType.OPPORTUNITY);
				salesOrder.setOpportunity(recRef);
			}

			// Date
			GregorianCalendar calendar =
				(GregorianCalendar)CalendarUtil.createCalendar(aLicenseAction.getLicense().getIssueDate() == null ?
			                                               aLicenseAction.getTimeStamp() : aLicenseAction.getLicense().getIssueDate());
			// The effective date is the license issue date, or the action time when the license
			// has none.
			salesOrder.setSalesEffectiveDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar));

			// Memo
			salesOrder.setMemo("License #: " + aLicenseAction.getLicense().getLicenseNumber());

			// Item
			SalesOrderItem item = new SalesOrderItem();
			RecordRef recRef = new RecordRef();
			recRef.setInternalId(aSaleItem.getInternalId());
			recRef.setType(RecordType.NON_INVENTORY_SALE_ITEM);
			item.setItem(recRef);
			// Quantity is the license's number of copies. No rate is set on the line.
			item.setQuantity((double)aLicenseAction.getLicense().getNumberCopies());
			SalesOrderItemList itemList = new SalesOrderItemList();
			itemList.getItem().add(item);
			salesOrder.setItemList(itemList);

			WriteResponse response = fConnectManager.getPort().add(salesOrder);
			if (response.getStatus().isIsSuccess())
			{
				// The order is re-read by its new internal id, because the locally built object
				// has no total; createAsset copies the total into the asset amount. A failed
				// re-read returns null.
				salesOrder = findSalesOrder(((RecordRef)response.getBaseRef()).getInternalId());

				logDebug("Sales Order created");
			}
			else
			{
				salesOrder = null;

				logError("Failed to create Sales Order: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
		}
		catch (Exception ex)
		{
			salesOrder = null;

			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
		return salesOrder;
	}

	/**
	 * Process Asset
	 * 
	 * @param aCustomer
	 * @param aContact
	 * @param aSaleItem
	 * @param anOpportunity
	 * @param aSalesOrder
	 * @param aLicenseAction
	 * @return
	 */
	protected CustomRecord processAsset(Customer aCustomer, Contact aContact, NonInventorySaleItem aSaleItem,
	        Opportunity anOpportunity, SalesOrder aSalesOrder, JMSLicenseAction aLicenseAction)
	{
		// Finds the asset by license id, then by customer, item and license number; creates it on
		// a miss; otherwise updates it unless it is locked.
		boolean processDetails = true;
		// Find Asset
		CustomRecord asset = findAsset(aCustomer, aSaleItem, aLicenseAction.getLicense());
		// Create Asset
		if (asset == null)
		{
			asset = createAsset(aCustomer, aSaleItem, anOpportunity, aSalesOrder, aLicenseAction);
		}
		else if (isAssetLocked(asset))
		{
			processDetails = false;
			logDebug("Asset is locked");
		}
		// Update Asset
		else
		{
			updateAsset(asset, aSaleItem, anOpportunity, aSalesOrder, aLicenseAction);
		}

		// Locked assets and failed creations skip all follow-up. The opportunity is closed only
		// when no sales order exists, for example when sales_order.create is off.
		if (asset != null && processDetails)
		{
			// Close Opportunity
			if (aSalesOrder == null && anOpportunity != null && !isOpportunityClosed(anOpportunity))
				closeOpportunity(anOpportunity);

			// Company contacts get a note titled by the action. Individuals have no contact and
			// skip it.
			if (aContact != null)
			{
				// Create Contact Note
				createContactNote(aLicenseAction, aContact);
			}

			// Create Asset Note
			createAssetNote(aLicenseAction, asset);
		}

		return asset;
	}

	/**
	 * Find Asset by ID and Code
	 * 
	 * @param aCustomer
	 * @param aSaleItem
	 * @param aLicense
	 * @return Found Asset or null
	 */
	protected CustomRecord findAsset(Customer aCustomer, NonInventorySaleItem aSaleItem, JMSLicense aLicense)
	{
		// The name pattern is used only for logging. The external id lookup runs first, and the
		// field-based search is the fallback.
		logDebug("Searching Asset: " + getOpportunityAssetName(fConnectManager.getProperty(PROP_ASSET_NAME),
		                                                       aCustomer, aSaleItem, aLicense));

		// Find Asset by ID
		CustomRecord asset = findAssetById(aLicense);
		// Find Asset by Code
		if (asset == null)
			asset = findAssetByCode(aCustomer, aSaleItem, aLicense);

		if (asset == null)
		{
			logDebug("Asset not found");
		}

		return asset;
	}

	/**
	 * Find Asset by ID
	 * 
	 * @param aLicense
	 * @return Found Asset or null
	 */
	protected CustomRecord findAssetById(JMSLicense aLicense)
	{
		CustomRecord asset = null;

		try
		{
			// Matches the asset's external id against the license id, scoped to the asset record
			// type. createAsset and updateAssetExternalId write that id.
			RecordRef baseRef = new RecordRef();
			baseRef.setExternalId(aLicense.getId().toString());
			baseRef.setType(RecordType.CUSTOM_RECORD_TYPE);

			// Create search filter
			SearchMultiSelectField selectField = new SearchMultiSelectField();
			selectField.setOperator(SearchMultiSelectFieldOperator.ANY_OF);
			selectField.getSearchValue().add(baseRef);
			CustomRecordSearchBasic searchBasic = new CustomRecordSearchBasic();
			searchBasic.setExternalId(selectField);
			searchBasic.setRecType(fConnectManager.getAssetRecordRef());
			CustomRecordSearch search = new CustomRecordSearch();
			search.setBasic(searchBasic);

			// Invoke web service 'search'
			SearchResult response = fConnectManager.getPort().search(search);

			// Check the result
			if (!response.getStatus().isIsSuccess())
			{
				logError("Failed to find Asset: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
			else if (response.getTotalRecords() > 0)
			{
				asset = (CustomRecord)response.getRecordList().getRecord().get(0);

				logDebug("Asset found by External (License) Id: " + aLicense.getId());
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}

		return asset;
	}

	/**
	 * Find Asset by Code
	 * 
	 * @param aCustomer
	 * @param aSaleItem
	 * @param aLicense
	 * @return Found Asset or null
	 */
	protected CustomRecord findAssetByCode(Customer aCustomer, NonInventorySaleItem aSaleItem, JMSLicense aLicense)
	{
		CustomRecord asset = null;

		try
		{
			// Fallback for assets without the license external id: customer, item and license
			// number must all match. A hit without an external id is stamped with the license id,
			// so findAssetById finds it next time.
			SearchMultiSelectCustomField custSearchField = new SearchMultiSelectCustomField();
			custSearchField.setInternalId("custrecord_asset_customer");
			custSearchField.setOperator(SearchMultiSelectFieldOperator.ANY_OF);
			ListOrRecordRef custRecRef = new ListOrRecordRef();
			custRecRef.setInternalId(aCustomer.getInternalId());
			custSearchField.getSearchValue().add(custRecRef);
			SearchMultiSelectCustomField itemSearchField = new SearchMultiSelectCustomField();
			itemSearchField.setInternalId("custrecord_asset_item");
			itemSearchField.setOperator(SearchMultiSelectFieldOperator.ANY_OF);
			ListOrRecordRef itemRecRef = new ListOrRecordRef();
			itemRecRef.setInternalId(aSaleItem.getInternalId());
			itemSearchField.getSearchValue().add(itemRecRef);
			SearchStringCustomField licenseNoSearchField = new SearchStringCustomField();
			licenseNoSearchField.setInternalId("custrecord_asset_licenseno");
			licenseNoSearchField.setOperator(SearchStringFieldOperator.IS);
			licenseNoSearchField.setSearchValue(aLicense.getLicenseNumber());
			SearchCustomFieldList codeSearchList = new SearchCustomFieldList();
			codeSearchList.getCustomField().add(custSearchField);
			codeSearchList.getCustomField().add(itemSearchField);
			codeSearchList.getCustomField().add(licenseNoSearchField);

			CustomRecordSearchBasic searchBasic = new CustomRecordSearchBasic();
			searchBasic.setCustomFieldList(codeSearchList);
			searchBasic.setRecType(fConnectManager.getAssetRecordRef());
			CustomRecordSearch search = new CustomRecordSearch();
			search.setBasic(searchBasic);

			// Invoke web service 'search'
			SearchResult response = fConnectManager.getPort().search(search);

			// Check the result
			if (!response.getStatus().isIsSuccess())
			{
				logError("Failed to find Asset: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
			else if (response.getTotalRecords() > 0)
			{
				asset = (CustomRecord)response.getRecordList().getRecord().get(0);

				logDebug("Asset found");

				if (StringUtils.noValue(asset.getExternalId()))
				{
					updateAssetExternalId(asset, aLicense.getId());
				}
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}

		return asset;
	}

	/**
	 * Create Asset
	 * 
	 * @param aCustomer
	 * @param aSaleItem
	 * @param anOpportunity
	 * @param aSalesOrder
	 * @param aLicenseAction
	 * @return
	 */
	protected CustomRecord createAsset(Customer aCustomer, NonInventorySaleItem aSaleItem, Opportunity anOpportunity,
	        SalesOrder aSalesOrder, JMSLicenseAction aLicenseAction)
	{
		// Create name
		String name = getOpportunityAssetName(fConnectManager.getProperty(PROP_ASSET_NAME),
		                                      aCustomer, aSaleItem, aLicenseAction.getLicense());

		// Builds a custom record of the asset type holding customer, item, optional opportunity
		// and order, license number, quantity, amount and dates. Null on failure.
		logDebug("Creating Asset: " + name);

		CustomRecord asset = new CustomRecord();
		try
		{
			// Set name
			asset.setName(name);
			// The license id as external id links this asset to the license for findAssetById.
			asset.setExternalId(aLicenseAction.getLicense().getId().toString());

			// Customer
			ListOrRecordRef custRecRef = new ListOrRecordRef();
			custRecRef.setInternalId(aCustomer.getInternalId());
			SelectCustomFieldRef customer = new SelectCustomFieldRef();
			customer.setInternalId("custrecord_asset_customer");
			customer.setValue(custRecRef);

			// Item
			ListOrRecordRef itemRecRef = new ListOrRecordRef();
			itemRecRef.setInternalId(aSaleItem.getInternalId());
			SelectCustomFieldRef item = new SelectCustomFieldRef();
			item.setInternalId("custrecord_asset_item");
			item.setValue(itemRecRef);

			// Opportunity
			SelectCustomFieldRef opportunity = null;
			if (anOpportunity != null)
			{
				ListOrRecordRef oppRecRef = new ListOrRecordRef();
				oppRecRef.setInternalId(anOpportunity.getInternalId());
				opportunity = new SelectCustomFieldRef();
				opportunity.setInternalId("custrecord_asset_opportunity");
				opportunity.setValue(oppRecRef);
			}

			// Sales Order
			SelectCustomFieldRef salesOrder = null;
			if (aSalesOrder != null)
			{
				ListOrRecordRef soRecRef = new ListOrRecordRef();
				soRecRef.setInternalId(aSalesOrder.getInternalId());
				salesOrder = new SelectCustomFieldRef();
				salesOrder.setInternalId("custrecord_asset_salesorder");
				salesOrder.setValue(soRecRef);
			}

			// Amount
			DoubleCustomFieldRef amount = new DoubleCustomFieldRef();
			amount.setInternalId("custrecord_asset_amount");
			// The amount is the sales order total first, otherwise the unit price times the copies
			// (for example 100 × 3 = 300), otherwise 0 with a log line.
			amount.setValue(0);
			if (aSalesOrder != null)
			{
				amount.setValue(aSalesOrder.getTotal());
			}
			else if (aSaleItem.getPricingMatrix() != null)
			{
				amount.setValue(getSalesItemPrice(aSaleItem.getPricingMatrix(), aLicenseAction.getLicense()) *
				                aLicenseAction.getLicense().getNumberCopies());
			}
			else
			{
				logDebug("Item price not found");
			}
			// License Number
			StringCustomFieldRef licenseNo = new StringCustomFieldRef();
			licenseNo.setInternalId("custrecord_asset_licenseno");
			licenseNo.setValue(aLicenseAction.getLicense().getLicenseNumber());
			//  Quantity
			DoubleCustomFieldRef quantity = new DoubleCustomFieldRef();
			quantity.setInternalId("custrecord_asset_quantity");
			// Quantity is the license's number of copies, the value updateAsset compares against
			// later.
			quantity.setValue(aLicenseAction.getLicense().getNumberCopies());
			//  Purchase Date
			DateCustomFieldRef purchaseDate = new DateCustomFieldRef();
			purchaseDate.setInternalId("custrecord_asset_purchdate");
			// The purchase date is the issue date, or the action time when the license has no
			// issue date.
			purchaseDate.setValue(DatatypeFactory.newInstance()
			                                     .newXMLGregorianCalendar((GregorianCalendar)CalendarUtil.createCalendar(aLicenseAction.getLicense().getIssueDate() == null ?
			        aLicenseAction.getTimeStamp() : aLicenseAction.getLicense().getIssueDate())));
			// Installation Date (action type 4: activation)
			DateCustomFieldRef installDate = null;
			// The install date is only set on activation actions.
			if (aLicenseAction.getActionType() == ProtectionConnectUtils.ACTION_ACTIVATION)
			{
				installDate = new DateCustomFieldRef();
				installDate.setInternalId("custrecord_asset_instdate");
				installDate
				.setValue(DatatypeFactory.newInstance()
				                         .newXMLGregorianCalendar((GregorianCalendar)CalendarUtil.createCalendar(aLicenseAction.getTimeStamp())));
			}
			// Usage End Date
			DateCustomFieldRef usgEndDate = null;
			// The usage end date is only set for licenses with an expiry date.
			if (aLicenseAction.getLicense().getExpireDate() != null)
			{
				usgEndDate = new DateCustomFieldRef();
				usgEndDate.setInternalId("custrecord_asset_usgenddate");
				usgEndDate
				.setValue(DatatypeFactory.newInstance()
				                         .newXMLGregorianCalendar((GregorianCalendar)CalendarUtil.createCalendar(aLicenseAction.getLicense().getExpireDate())));
			}

			BooleanCustomFieldRef locked = null;
			// The property must be present, since equalsIgnoreCase is called on it.
			if (fConnectManager.getProperty(PROP_ASSET_LOCKED).equalsIgnoreCase("true"))
			{
				// Locked
				locked = new BooleanCustomFieldRef();
				locked.setInternalId("custrecord_asset_locked");
				locked.setValue(true);
			}

			// Optional fields that are null are left out of the list rather than sent empty.
			CustomFieldList fieldList = new CustomFieldList();
			fieldList.getCustomField().add(customer);
			fieldList.getCustomField().add(item);
			if (opportunity != null)
				fieldList.getCustomField().add(opportunity);
			if (salesOrder != null)
				fieldList.getCustomField().add(salesOrder);
			fieldList.getCustomField().add(licenseNo);
			fieldList.getCustomField().add(quantity);
			fieldList.getCustomField().add(amount);
			fieldList.getCustomField().add(purchaseDate);
			if (installDate != null)
				fieldList.getCustomField().add(installDate);
			if (usgEndDate != null)
				fieldList.getCustomField().add(usgEndDate);
			asset.setCustomFieldList(fieldList);

			// Set record type
			asset.setRecType(fConnectManager.getAssetRecordRef());

			// The lock flag is added to the same list object already set on the asset, so it is
			// still sent even though it is added after setCustomFieldList.
			if (locked != null)
				fieldList.getCustomField().add(locked);

			// Create Asset
			WriteResponse response = fConnectManager.getPort().add(asset);
			if (response.getStatus().isIsSuccess())
			{
				// For custom records the base ref is a CustomRecordRef, not a RecordRef as for
				// standard records.
				asset.setInternalId(((CustomRecordRef)response.getBaseRef()).getInternalId());

				logDebug("Asset created");
			}
			else
			{
				asset = null;

				logError("Failed to create Asset: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
		}
		catch (Exception ex)
		{
			asset = null;

			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
		return asset;
	}

	/**
	 * @param anAsset
	 * @param anId
	 */
	protected void updateAssetExternalId(CustomRecord anAsset, Integer anId)
	{
		try
		{
			// Sends only the internal id, the new external id and the record type. A failure is
			// logged, and the found asset is still returned.
			CustomRecord asset = new CustomRecord();

			asset.setInternalId(anAsset.getInternalId());
			asset.setExternalId(anId.toString());

			// Custom record writes here carry the asset record type along with the internal id.
			asset.setRecType(fConnectManager.getAssetRecordRef());

			WriteResponse response = fConnectManager.getPort().update(asset);

			if (response.getStatus().isIsSuccess())
			{
				logDebug("Asset's External Id updated: " + anId);
			}
			else
			{
				logError("Failed to update Asset's External Id: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
		}
		catch (Throwable ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
	}

	/**
	 * Update Asset
	 * 
	 * @param anAsset
	 * @param aSaleItem
	 * @param anOpportunity
	 * @param aSalesOrder
	 * @param aLicenseAction
	 */
	protected void updateAsset(CustomRecord anAsset, NonInventorySaleItem aSaleItem, Opportunity anOpportunity,
	        SalesOrder aSalesOrder, JMSLicenseAction aLicenseAction)
	{
		// Inactive assets are skipped. For active ones, a sparse update adds missing references
		// and refreshes the license data.
		if (!anAsset.isIsInactive())
		{
			try
			{
				boolean salesOrderUpdated = false;
				logDebug("Updating Asset: " + anAsset.getName());

				CustomRecord asset = new CustomRecord();
				asset.setInternalId(anAsset.getInternalId());

				// Set record type
				asset.setRecType(fConnectManager.getAssetRecordRef());

				CustomFieldList fieldList = new CustomFieldList();
				asset.setCustomFieldList(fieldList);

				// The opportunity and sales order references are only filled when empty. Existing
				// links are never replaced.
				if (getSelectCustomFieldRef(anAsset, "custrecord_asset_opportunity") == null && anOpportunity != null)
				{
					ListOrRecordRef oppRecRef = new ListOrRecordRef();
					oppRecRef.setInternalId(anOpportunity.getInternalId());
					SelectCustomFieldRef opportunity = new SelectCustomFieldRef();
					opportunity.setInternalId("custrecord_asset_opportunity");
					opportunity.setValue(oppRecRef);
					fieldList.getCustomField().add(opportunity);

					logDebug("Oportunity reference updated");
				}
				if (getSelectCustomFieldRef(anAsset, "custrecord_asset_salesorder") == null && aSalesOrder != null)
				{
					ListOrRecordRef soRecRef = new ListOrRecordRef();
					soRecRef.setInternalId(aSalesOrder.getInternalId());
					SelectCustomFieldRef salesOrder = new SelectCustomFieldRef();
					salesOrder.setInternalId("custrecord_asset_salesorder");
					salesOrder.setValue(soRecRef);
					fieldList.getCustomField().add(salesOrder);

					salesOrderUpdated = true;
					logDebug("Sales Order reference updated");
				}
				// License Number
				StringCustomFieldRef licenseNo = new StringCustomFieldRef();
				licenseNo.setInternalId("custrecord_asset_licenseno");
				// The license number is sent on every update.
				licenseNo.setValue(aLicenseAction.getLicense().getLicenseNumber());
				fieldList.getCustomField().add(licenseNo);
				// Installation Date (action type 4: activation)
				if (aLicenseAction.getActionType() == ProtectionConnectUtils.ACTION_ACTIVATION)
				{
					DateCustomFieldRef installDate = new DateCustomFieldRef();
					installDate.setInternalId("custrecord_asset_instdate");
					installDate
					.setValue(DatatypeFactory.newInstance()
					                         .newXMLGregorianCalendar((GregorianCalendar)CalendarUtil.createCalendar(aLicenseAction.getTimeStamp())));
					fieldList.getCustomField().add(installDate);
				}
				// Usage End Date
				if (aLicenseAction.getLicense().getExpireDate() != null)
				{
					DateCustomFieldRef usgEndDate = new DateCustomFieldRef();
					usgEndDate.setInternalId("custrecord_asset_usgenddate");
					usgEndDate
					.setValue(DatatypeFactory.newInstance()
					                         .newXMLGregorianCalendar((GregorianCalendar)CalendarUtil.createCalendar(aLicenseAction.getLicense().getExpireDate())));
					fieldList.getCustomField().add(usgEndDate);
				}

				// Quantity and amount are rewritten when the stored quantity differs from the
				// copies, when the stored amount is 0 (also when missing, since
				// getDoubleCustomFieldValue defaults to 0), or when a sales order was just linked.
				// For example, stored quantity 2, 5 copies, price 100 and no order give quantity 5
				// and amount 500.
				if (getDoubleCustomFieldValue(anAsset, "custrecord_asset_quantity") != aLicenseAction.getLicense()
				                                                                                     .getNumberCopies() ||
				    getDoubleCustomFieldValue(anAsset, "custrecord_asset_amount") == 0 || salesOrderUpdated)
				{
					//  Quantity
					DoubleCustomFieldRef quantity = new DoubleCustomFieldRef();
					quantity.setInternalId("custrecord_asset_quantity");
					quantity.setValue(aLicenseAction.getLicense().getNumberCopies());
					fieldList.getCustomField().add(quantity);

					// Amount
					DoubleCustomFieldRef amount = new DoubleCustomFieldRef();
					amount.setInternalId("custrecord_asset_amount");
					if (aSalesOrder != null)
					{
						amount.setValue(aSalesOrder.getTotal());
					}
					else if (aSaleItem.getPricingMatrix() != null)
					{
						amount.setValue(getSalesItemPrice(aSaleItem.getPricingMatrix(), aLicenseAction.getLicense()) *
						                aLicenseAction.getLicense().getNumberCopies());
					}
					else
					{
						logDebug("Item price not found");
					}
					// A zero amount is left out, so an unknown price never overwrites a stored
					// amount.
					if (amount.getValue() != 0)
						fieldList.getCustomField().add(amount);
				}

				// Update Asset
				WriteResponse response = fConnectManager.getPort().update(asset);

				if (response.getStatus().isIsSuccess())
				{
					logDebug("Asset updated");
				}
				else
				{
					logError("Failed to update Asset: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
				}
			}
			catch (Exception ex)
			{
				if (ex instanceof SOAPFaultException)
					logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
				else
					logError(ex);
			}
		}
		else
		{
			logDebug("Asset is inactive");
		}
	}

	/**
	 * @param anAsset
	 * @param aSaleItem
	 * @param aLicense
	 */
	protected void updateAsset(CustomRecord anAsset, NonInventorySaleItem aSaleItem, JMSLicense aLicense)
	{
		// Variant for commercial license updates. It has no opportunity, sales order or install
		// date, and the amount is always the unit price times the copies.
		if (!anAsset.isIsInactive())
		{
			try
			{
				logDebug("Updating Asset: " + anAsset.getName());

				CustomRecord asset = new CustomRecord();
				asset.setInternalId(anAsset.getInternalId());

				// Set record type
				asset.setRecType(fConnectManager.getAssetRecordRef());

				CustomFieldList fieldList = new CustomFieldList();
				asset.setCustomFieldList(fieldList);

				// License Number
				StringCustomFieldRef licenseNo = new StringCustomFieldRef();
				licenseNo.setInternalId("custrecord_asset_licenseno");
				licenseNo.setValue(aLicense.getLicenseNumber());
				fieldList.getCustomField().add(licenseNo);
				// Usage End Date
				if (aLicense.getExpireDate() != null)
				{
					DateCustomFieldRef usgEndDate = new DateCustomFieldRef();
					usgEndDate.setInternalId("custrecord_asset_usgenddate");
					usgEndDate
					.setValue(DatatypeFactory.newInstance()
					                         .newXMLGregorianCalendar((GregorianCalendar)CalendarUtil.createCalendar(aLicense.getExpireDate())));
					fieldList.getCustomField().add(usgEndDate);
				}

				// Recalculates when the copy count changed or no amount is stored. A zero result
				// is again left out.
				if (getDoubleCustomFieldValue(anAsset, "custrecord_asset_quantity") != aLicense.getNumberCopies() ||
				    getDoubleCustomFieldValue(anAsset, "custrecord_asset_amount") == 0)
				{
					//  Quantity
					DoubleCustomFieldRef quantity = new DoubleCustomFieldRef();
					quantity.setInternalId("custrecord_asset_quantity");
					quantity.setValue(aLicense.getNumberCopies());
					fieldList.getCustomField().add(quantity);

					// Amount
					DoubleCustomFieldRef amount = new DoubleCustomFieldRef();
					amount.setInternalId("custrecord_asset_amount");
					if (aSaleItem.getPricingMatrix() != null)
					{
						amount.setValue(getSalesItemPrice(aSaleItem.getPricingMatrix(), aLicense) *
						                aLicense.getNumberCopies());
					}
					else
					{
						logDebug("Item price not found");
					}
					if (amount.getValue() != 0)
						fieldList.getCustomField().add(amount);
				}

				// Update Asset
				WriteResponse response = fConnectManager.getPort().update(asset);

				if (response.getStatus().isIsSuccess())
				{
					logDebug("Asset updated");
				}
				else
				{
					logError("Failed to update Asset: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
				}
			}
			catch (Exception ex)
			{
				if (ex instanceof SOAPFaultException)
					logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
				else
					logError(ex);
			}
		}
		else
		{
			logDebug("Asset is inactive");
		}
	}

	/**
	 * Create Asset note
	 * 
	 * @param aLicenseAction
	 * @param anAsset
	 */
	protected void createAssetNote(JMSLicenseAction aLicenseAction, CustomRecord anAsset)
	{
		// Upserts one note per license action, found by the action id as external id rather than
		// by title. A re-sent action rewrites its own note, and each distinct action gets a note
		// of its own.
		try
		{
			String noteTitle = getNoteTitle(fConnectManager.getProperty(PROP_ASSET_NOTE_TITLE), aLicenseAction);

			Note note = new Note();
			note.setNote(ProtectionConnectUtils.getLicenseActionDetails(aLicenseAction, true));
			note.setNoteDate(getXMLDate(aLicenseAction.getTimeStamp()));

			// Select by external ID
			RecordRef baseRef = new RecordRef();
			baseRef.setExternalId(aLicenseAction.getId().toString());
			baseRef.setType(RecordType.NOTE);

			SearchMultiSelectField searchField = new SearchMultiSelectField();
			searchField.setOperator(SearchMultiSelectFieldOperator.ANY_OF);
			searchField.getSearchValue().add(baseRef);
			NoteSearchBasic noteSearch = new NoteSearchBasic();
			noteSearch.setExternalId(searchField);

			NoteSearch search = new NoteSearch();
			search.setBasic(noteSearch);

			// Invoke web service 'search'
			SearchResult response = fConnectManager.getPort().search(search);

			// Check the result
			if (!response.getStatus().isIsSuccess())
			{
				logError("Failed to find Asset's Note: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
			// Create Note
			else if (response.getTotalRecords() == 0)
			{
				RecordRef recRef = new RecordRef();
				recRef.setInternalId(anAsset.getInternalId());
				// The note points at the asset as a custom record and also names the asset record
				// type.
				recRef.setType(RecordType.CUSTOM_RECORD);

				note.setRecord(recRef);
				note.setRecordType(fConnectManager.getAssetRecordRef());

				// The action id as external id is what the search above matches on later.
				note.setExternalId(aLicenseAction.getId().toString());
				note.setTitle(noteTitle);

				WriteResponse writeResponse = fConnectManager.getPort().add(note);
				if (writeResponse.getStatus().isIsSuccess())
				{
					logDebug("Asset-Note created");
				}
				else
				{
					logError("Error creating Asset-Note: " + fConnectManager.getStatusDetailedMessage(writeResponse.getStatus()));
				}
			}
			// Update Note
			else
			{
				note.setInternalId(((Note)response.getRecordList().getRecord().get(0)).getInternalId());

				WriteResponse writeResponse = fConnectManager.getPort().update(note);
				if (writeResponse.getStatus().isIsSuccess())
				{
					logDebug("Asset-Note updated");
				}
				else
				{
					logError("Error updating Asset-Note: " + fConnectManager.getStatusDetailedMessage(writeResponse.getStatus()));
				}
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
	}

	/**
	 * @param aProduct
	 */
	protected void importProduct(JMSProduct aProduct)
	{
		// A null edition means the product itself is the sale item.
		importProduct(aProduct, null);
	}

	/**
	 * @param aProduct
	 * @param anEdition
	 */
	protected void importProduct(JMSProduct aProduct, JMSProductEdition anEdition)
	{
		// Sale items are keyed by product code, so an existing item only gets its name refreshed.
		logInfo("Product: " + ProtectionConnectUtils.getProductName(aProduct, anEdition));

		// Find NonInventory Sale Item in NetSuite
		NonInventorySaleItem saleItem = findSaleItem(ProtectionConnectUtils.getProductCode(aProduct, anEdition));
		// Create NonInventory Sale Item if not found
		if (saleItem == null)
		{
			// Create/Find Parent Sale Item
			NonInventorySaleItem parentSaleItem = null;
			// For a new edition, the product-level item (its code without the edition) is found or
			// created first, so the edition item can sit under it. If the parent can't be created,
			// the edition item is created without a parent.
			if (anEdition != null)
			{
				parentSaleItem = findSaleItem(ProtectionConnectUtils.getProductCode(aProduct, null));
				if (parentSaleItem == null)
				{
					parentSaleItem = createSaleItem(aProduct, null, null, true);
				}
			}

			// Create Sale Item
			createSaleItem(aProduct, anEdition, parentSaleItem, false);
		}
		else
		{
			// Update Sale Item
			updateSaleItem(saleItem, aProduct, anEdition);

			// Update Parent Sale Item
			if (anEdition != null && saleItem.getParent() != null)
			{
				// After the edition item is updated, its parent is fetched by internal id and
				// renamed to the product description.
				saleItem = findSaleItemById(saleItem.getParent().getInternalId());

				if (saleItem != null)
				{
					// Update Sale Item
					updateSaleItem(saleItem, aProduct, null);
				}
			}
		}
	}

	// SaleItem ///////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * @param aCode
	 * @return
	 */
	protected NonInventorySaleItem findSaleItem(String aCode)
	{
		// Sale items are matched by display name, where createSaleItem stores the product code.
		// Only the first match is used.
		logDebug("Searching NonInventory Sale Item (Code): " + aCode);

		NonInventorySaleItem result = null;

		try
		{
			// Create search filter
			SearchStringField searchStringField = new SearchStringField();
			searchStringField.setSearchValue(aCode);
			searchStringField.setOperator(SearchStringFieldOperator.IS);
			ItemSearchBasic itemSearchBasic = new ItemSearchBasic();
			itemSearchBasic.setDisplayName(searchStringField);
			ItemSearch searchRecord = new ItemSearch();
			searchRecord.setBasic(itemSearchBasic);

			// Turned off so results carry more than body fields, such as the pricing matrix that
			// getSalesItemPrice reads.
			fConnectManager.getSearchPreferences().setBodyFieldsOnly(false);

			// Invoke web service 'search'
			SearchResult response = fConnectManager.getPort().search(searchRecord);

			// Check the result
			if (!response.getStatus().isIsSuccess())
			{
				logError("Failed to find NonInventory Sale Item: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
			else if (response.getTotalRecords() == 0)
			{
				logDebug("NonInventory Sale Item not found");
			}
			else
			{
				result = (NonInventorySaleItem)response.getRecordList().getRecord().get(0);

				logDebug("NonInventory Sale Item found");
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
		finally
		{
			// The finally block restores body-fields-only for every later search, even after a
			// failure.
			fConnectManager.getSearchPreferences().setBodyFieldsOnly(true);
		}

		return result;
	}

	/**
	 * @param anId
	 * @return
	 */
	protected NonInventorySaleItem findSaleItemById(String anId)
	{
		logDebug("Searching NonInventory Sale Item (Id): " + anId);

		NonInventorySaleItem result = null;

		try
		{
			RecordRef baseRef = new RecordRef();
			baseRef.setInternalId(anId);
			baseRef.setType(RecordType.NON_INVENTORY_SALE_ITEM);

			// The same preference is switched for the get call, so the parent comes back with its
			// full data.
			fConnectManager.getSearchPreferences().setBodyFieldsOnly(false);

			// Invoke web service 'get'
			ReadResponse response = fConnectManager.getPort().get(baseRef);

			// Check the result
			if (!response.getStatus().isIsSuccess())
			{
				logError("Failed to find NonInventory Sale Item: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
			else
			{
				// Null when the get fails or throws.
				result = (NonInventorySaleItem)response.getRecord();

				logDebug("NonInventory Sale Item found");
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
		finally
		{
			fConnectManager.getSearchPreferences().setBodyFieldsOnly(true);
		}

		return result;
	}

	/**
	 * @param aProduct
	 * @param anEdition
	 * @param aParentSaleItem
	 * @param aParentItem
	 * @return
	 */
	protected NonInventorySaleItem createSaleItem(JMSProduct aProduct, JMSProductEdition anEdition,
	        NonInventorySaleItem aParentSaleItem, boolean aParentItem)
	{
		// The item id holds the description and the display name holds the code that findSaleItem
		// searches on.
		logDebug("Creating NonInventory Sale Item: " + ProtectionConnectUtils.getProductName(aProduct, anEdition));

		NonInventorySaleItem saleItem = new NonInventorySaleItem();
		try
		{
			// Name
			saleItem.setItemId(anEdition == null ? aProduct.getDescription() : anEdition.getDescription());
			// Code
			saleItem.setDisplayName(ProtectionConnectUtils.getProductCode(aProduct, anEdition));

			// Set parent Item
			if (aParentSaleItem != null)
			{
				// Edition items point to their product-level parent.
				RecordRef recRef = new RecordRef();
				recRef.setInternalId(aParentSaleItem.getInternalId());
				recRef.setType(RecordType.NON_INVENTORY_SALE_ITEM);
				saleItem.setParent(recRef);
			}
			// Disable Income Account
			else if (aParentItem)
			{
				// A parent item created with aParentItem true and no parent of its own has its
				// income account explicitly nulled through the null field list.
				NullField nullField = new NullField();
				nullField.getName().add("incomeAccount");
				saleItem.setNullFieldList(nullField);
			}

			// Create new NonInventory Sale Item
			WriteResponse response = fConnectManager.getPort().add(saleItem);
			if (response.getStatus().isIsSuccess())
			{
				// The returned object carries the new internal id, which importProduct uses as the
				// parent of edition items.
				saleItem.setInternalId(((RecordRef)response.getBaseRef()).getInternalId());

				logDebug("NonInventory Sale Item created");
			}
			else
			{
				saleItem = null;

				logError("Failed to create NonInventory Sale Item: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
		}
		catch (Exception ex)
		{
			saleItem = null;

			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}
		return saleItem;
	}

	/**
	 * @param aSaleItem
	 * @param aProduct
	 * @param anEdition
	 */
	protected void updateSaleItem(NonInventorySaleItem aSaleItem, JMSProduct aProduct, JMSProductEdition anEdition)
	{
		// Inactive items are skipped. Only the item id (the description) is sent, and the code in
		// the display name is never changed.
		if (!aSaleItem.isIsInactive())
		{
			try
			{
				logDebug("Updating NonInventory Sale Item: " + ProtectionConnectUtils.getProductName(aProduct, anEdition));

				NonInventorySaleItem saleItem = new NonInventorySaleItem();
				saleItem.setInternalId(aSaleItem.getInternalId());

				// Name
				saleItem.setItemId(anEdition == null ? aProduct.getDescription() : anEdition.getDescription());

				// Update NonInventory Sale Item
				WriteResponse response = fConnectManager.getPort().update(saleItem);

				if (response.getStatus().isIsSuccess())
				{
					// Mirrors the new name into the caller's object after a successful write.
					aSaleItem.setItemId(saleItem.getItemId());

					logDebug("NonInventory Sale Item updated");
				}
				else
				{
					logError("Failed to update NonInventory Sale Item: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
				}
			}
			catch (Exception ex)
			{
				if (ex instanceof SOAPFaultException)
					logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
				else
					logError(ex);
			}
		}
		else
		{
			logDebug("NonInventory Sale Item is inactive");
		}
	}

	/**
	 * @param aPricingMatrix
	 * @param aLicense
	 * @return
	 */
	protected double getSalesItemPrice(PricingMatrix aPricingMatrix, JMSLicense aLicense)
	{
		// Reads only the first pricing with price level internal id "1"; all other levels are
		// ignored.
		double result = 0;

		for (Pricing pricing : aPricingMatrix.getPricing())
		{
			if (pricing.getPriceLevel().getInternalId().equals("1"))
			{
				// A quantity-0 price is the general price, while a price whose quantity equals the
				// copies wins and stops the loop. For example, [0→100, 5→450] gives 450 for 5
				// copies and 100 for 3, and 0 is returned when nothing fits.
				for (Price price : pricing.getPriceList().getPrice())
				{
					// General Price
					if (price.getQuantity() == 0 && price.getValue() != null)
					{
						result = price.getValue();
					}
					// Quantity Price
					else
					{
						if (price.getQuantity() > 0 && price.getQuantity() == aLicense.getNumberCopies() &&
						    price.getValue() != null)
						{
							result = price.getValue();

							break;
						}
					}
				}

				// Stops after the first level-1 pricing, even when it gave no price.
				break;
			}
		}

		if (result == 0)
			logDebug("Item price not found");

		return result;
	}

	/**
	 * @param aContact
	 * @return
	 */
	protected String getFormattedAttachedContact(Contact aContact)
	{
		// Produces "First Last <email>", or "First Last" when the contact has no e-mail. A missing
		// name part is appended by StringBuffer as "null".
		StringBuffer result = new StringBuffer();

		result.append(aContact.getFirstName());
		result.append(" ");
		result.append(aContact.getLastName());
		if (!StringUtils.noValue(aContact.getEmail()))
		{
			result.append(" <");
			result.append(aContact.getEmail());
			result.append(">");
		}

		return result.toString();
	}

	/**
	 * @param aCountryName
	 * @return
	 */
	protected Country getCountry(String aCountryName)
	{
		// Spaces become underscores, and the match against each constant's toString() ignores
		// case. No name or an unknown name gives null, and the address is then sent without a
		// country.
		if (StringUtils.noValue(aCountryName))
			return null;
		String countryName = aCountryName.replaceAll(" ", "_");
		for (Country c : Country.values())
		{
			if (c.toString().equalsIgnoreCase(countryName))
			{
				return c;
			}
		}

		// An unknown name is only logged as a warning. The record is still written, without a
		// country.
		logWarn("Unknown country: " + aCountryName);

		return null;
	}

	/**
	 * @param aPhone
	 * @return
	 */
	protected String getValidPhone(String aPhone)
	{
		// Returns the input unchanged when valid, and null when invalid or when the input is null.
		// The length test counts all characters, so "12-34-5" (7 characters, 5 digits) passes.
		String phone = aPhone;
		if (aPhone != null)
		{
			if (aPhone.length() >= 7)
			{
				for (int i = 0; i < phone.length(); i++)
				{
					// Allowed characters are digits, '-', '(', ')', '#' and space. The first other
					// character rejects the whole number.
					if (!Character.isDigit(phone.charAt(i)) &&
					    phone.charAt(i) != '-' &&
					    phone.charAt(i) != '(' &&
					    phone.charAt(i) != ')' &&
					    phone.charAt(i) != '#' &&
					    phone.charAt(i) != ' ')
					{
						logWarn("Invalid pnone number: " + phone);
						phone = null;

						break;
					}
				}
			}
			else
			{
				logWarn("Phone number length should be 7 or more digits: " + phone);
				phone = null;
			}
		}
		return phone;
	}

	/**
	 * @param aName
	 * @return
	 */
	protected CustomerStatus getCustomerStatus(String aName)
	{
		// Fetches the whole customer status list on every call and returns the first status whose
		// name equals aName ignoring case. Null when none matches or the call fails.
		CustomerStatus result = null;

		try
		{
			GetAllRecord allRecord = new GetAllRecord();
			allRecord.setRecordType(GetAllRecordType.CUSTOMER_STATUS);
			GetAllResult response = fConnectManager.getPort().getAll(allRecord);

			if (!response.getStatus().isIsSuccess())
			{
				logError("Failed to read Customer Statuses list: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
			else
			{
				for (Record record : response.getRecordList().getRecord())
				{
					CustomerStatus status = (CustomerStatus)record;

					if (status.getName().equalsIgnoreCase(aName))
					{
						result = status;

						break;
					}
				}

				if (result == null)
				{
					logDebug("Customer Status not found: " + aName);
				}
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}

		return result;
	}

	/**
	 * @param aContact
	 * @return
	 */
	protected boolean isContactLocked(Contact aContact)
	{
		// True only when a boolean custom field custentity_locked (id compared ignoring case)
		// holds true. No custom fields, or no such field, means unlocked.
		boolean result = false;

		if (aContact.getCustomFieldList() != null)
		{
			for (CustomFieldRef custField : aContact.getCustomFieldList().getCustomField())
			{
				if (custField instanceof BooleanCustomFieldRef &&
				    custField.getInternalId().equalsIgnoreCase("custentity_locked"))
				{
					result = ((BooleanCustomFieldRef)custField).isValue();

					break;
				}
			}

		}
		return result;
	}

	/**
	 * @param anAsset
	 * @return
	 */
	protected boolean isAssetLocked(CustomRecord anAsset)
	{
		// Same rule for the asset's custrecord_asset_locked field, which createAsset writes when
		// asset.locked is "true".
		boolean result = false;

		if (anAsset.getCustomFieldList() != null)
		{
			for (CustomFieldRef custField : anAsset.getCustomFieldList().getCustomField())
			{
				if (custField instanceof BooleanCustomFieldRef &&
				    custField.getInternalId().equalsIgnoreCase("custrecord_asset_locked"))
				{
					result = ((BooleanCustomFieldRef)custField).isValue();

					break;
				}
			}

		}
		return result;
	}

	/**
	 * @param aCode
	 * @param aName
	 * @return
	 */
	protected Campaign findCampaign(String aCode, String aName)
	{
		// A non-empty code is searched as the campaign id. Only when there is no code is the name
		// searched as the campaign title. The first hit is used.
		logDebug("Searching Campaign: " + (StringUtils.noValue(aName) ? aCode : aName));

		Campaign result = null;

		try
		{
			// Create search filter
			SearchStringField searchStringField = new SearchStringField();
			if (StringUtils.noValue(aCode))
				searchStringField.setSearchValue(aName);
			else
				searchStringField.setSearchValue(aCode);
			searchStringField.setOperator(SearchStringFieldOperator.IS);
			CampaignSearchBasic searchBasic = new CampaignSearchBasic();
			if (StringUtils.noValue(aCode))
				searchBasic.setTitle(searchStringField);
			else
				searchBasic.setCampaignId(searchStringField);
			CampaignSearch searchRecord = new CampaignSearch();
			searchRecord.setBasic(searchBasic);

			// Invoke web service 'search'
			SearchResult response = fConnectManager.getPort().search(searchRecord);

			// Check the result
			if (!response.getStatus().isIsSuccess())
			{
				logError("Failed to find Campaign: " + fConnectManager.getStatusDetailedMessage(response.getStatus()));
			}
			else if (response.getTotalRecords() == 0)
			{
				logDebug("Campaign not found");
			}
			else
			{
				result = (Campaign)response.getRecordList().getRecord().get(0);

				logDebug("Campaign found");
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SOAPFaultException)
				logError(fConnectManager.getSOAPExceptionMessage((SOAPFaultException)ex));
			else
				logError(ex);
		}

		return result;
	}

	/**
	 * @param aPattern
	 * @param aCustomer
	 * @param aSaleItem
	 * @param aLicense
	 * @return
	 */
	protected String getOpportunityAssetName(String aPattern, Customer aCustomer, NonInventorySaleItem aSaleItem,
	        JMSLicense aLicense)
	{
		// Builds the product text, then formats the name pattern from the configuration.
		String product;
		if (aSaleItem == null)
		{
			product = aLicense.getProductDescription();
			if (aLicense.getEdition() != null)
				product += " - " + aLicense.getEditionDescription();
		}
		else
		{
			// With a sale item, the product text is the item id, prefixed by the parent's name and
			// " - " for edition items.
			product = aSaleItem.getParent() == null ?
				aSaleItem.getItemId() : aSaleItem.getParent().getName() + " - " + aSaleItem.getItemId();
		}

		// The version is "major.minor"; for example, 3 and 2 give "3.2".
		String version = aLicense.getProductMajorVersion() + "." + aLicense.getProductMinorVersion();
		// Pattern arguments are {0} product, {1} version, {2} customer name and {3} license
		// number. For example, "{0} {1} for {2}" gives "Tool 3.2 for Company". MessageFormat
		// treats an apostrophe in the pattern as a quote.
		return MessageFormat.format(aPattern, product, version,
		                            getCustomerName(aCustomer),
		                            aLicense.getLicenseNumber());
	}

	/**
	 * @param aLicense
	 */
	protected String getOpportunityCode(JMSLicense aLicense)
	{
		// Product, then "_" and the edition when present, then "_major.minor". For example,
		// product "P" without an edition at version 2.1 gives "P_2.1".
		StringBuffer result = new StringBuffer();
		result.append(aLicense.getProduct());
		if (aLicense.getEdition() != null)
		{
			result.append("_");
			result.append(aLicense.getEdition());
		}
		result.append("_");
		result.append(aLicense.getProductMajorVersion());
		result.append(".");
		result.append(aLicense.getProductMinorVersion());
		return result.toString();
	}

	/**
	 * @param anOpportunity
	 */
	protected boolean isOpportunityClosed(Opportunity anOpportunity)
	{
		// Closed means a status text starting with "closed" in any case; for example, "Closed Won"
		// is closed. A null status counts as open.
		return anOpportunity.getStatus() != null &&
			anOpportunity.getStatus().toLowerCase().startsWith("closed");
	}

	/**
	 * @param aCustomRecord
	 * @param aName
	 */
	protected double getDoubleCustomFieldValue(CustomRecord aCustomRecord, String aName)
	{
		// Returns the first double custom field whose id matches ignoring case, or 0 when it is
		// absent. updateAsset relies on that 0 to trigger a recalculation.
		double result = 0;

		if (aCustomRecord.getCustomFieldList() != null)
		{
			for (CustomFieldRef custField : aCustomRecord.getCustomFieldList().getCustomField())
			{
				if (custField instanceof DoubleCustomFieldRef &&
				    custField.getInternalId().equalsIgnoreCase(aName))
				{
					result = ((DoubleCustomFieldRef)custField).getValue();

					break;
				}
			}
		}
		return result;
	}

	/**
	 * @param anAsset
	 */
	protected List<ListOrRecordRef> getAssetContacts(CustomRecord anAsset)
	{
		// Returns the field's own value list when present, otherwise a new empty list.
		List<ListOrRecordRef> result = new ArrayList<ListOrRecordRef>();

		if (anAsset.getCustomFieldList() != null)
		{
			for (CustomFieldRef custField : anAsset.getCustomFieldList().getCustomField())
			{
				if (custField instanceof MultiSelectCustomFieldRef &&
				    custField.getInternalId().equalsIgnoreCase("custrecord_asset_contacts"))
				{
					result = ((MultiSelectCustomFieldRef)custField).getValue();

					break;
				}
			}
		}
		return result;
	}

	/**
	 * @param aCustomRecord
	 * @param aName
	 */
	protected SelectCustomFieldRef getSelectCustomFieldRef(CustomRecord aCustomRecord, String aName)
	{
		// Null when the record has no custom fields or no select field with that id. updateAsset
		// treats null as "reference not yet set".
		SelectCustomFieldRef result = null;

		if (aCustomRecord.getCustomFieldList() != null)
		{
			for (CustomFieldRef custField : aCustomRecord.getCustomFieldList().getCustomField())
			{
				if (custField instanceof SelectCustomFieldRef &&
				    custField.getInternalId().equalsIgnoreCase(aName))
				{
					result = (SelectCustomFieldRef)custField;

					break;
				}
			}
		}

		return result;
	}

	/**
	 * @param aCustomFields
	 * @param aName
	 */
	protected StringCustomFieldRef getStringCustomFieldRef(CustomFieldList aCustomFields, String aName)
	{
		// Null-tolerant on the list itself. Returns the live field ref, so changes to it also
		// change the record that owns it.
		StringCustomFieldRef result = null;

		if (aCustomFields != null)
		{
			for (CustomFieldRef custField : aCustomFields.getCustomField())
			{
				if (custField instanceof StringCustomFieldRef &&
				    custField.getInternalId().equalsIgnoreCase(aName))
				{
					result = (StringCustomFieldRef)custField;

					break;
				}
			}
		}

		return result;
	}

	/**
	 * @param aPattern
	 * @param anOpportunity
	 * @return
	 */
	protected String getNoteTitle(String aPattern, Opportunity anOpportunity)
	{
		// The only pattern argument {0} is the opportunity title.
		return MessageFormat.format(aPattern,
		                            anOpportunity.getTitle());
	}

	/**
	 * @param aPattern
	 * @param aLicenseAction
	 */
	protected String getNoteTitle(String aPattern, JMSLicenseAction aLicenseAction)
	{
		// Action type 4: activation, 5: deactivation
		String action = "Acquired";
		// Every other action type is titled "Acquired".
		if (aLicenseAction.getActionType() == ProtectionConnectUtils.ACTION_ACTIVATION)
			action = "Activated";
		else if (aLicenseAction.getActionType() == ProtectionConnectUtils.ACTION_DEACTIVATION)
			action = "Deactivated";

		// Pattern arguments are {0} license number, {1} action word and {2} action id.
		return MessageFormat.format(aPattern,
		                            aLicenseAction.getLicense().getLicenseNumber(),
		                            action,
		                            aLicenseAction.getId());
	}

	/**
	 * @param aCustomer
	 * @return
	 */
	protected String getCustomerName(JMSCustomer aCustomer)
	{
		// Individuals are named by the configured pattern; companies by the company name as given.
		if (StringUtils.noValue(aCustomer.getCompany()))
		{
			return MessageFormat.format(fConnectManager.getProperty(PROP_CUSTOMER_INDIVIDUAL_NAME),
			                            aCustomer.getFirstName(),
			                            aCustomer.getLastName(),
			                            aCustomer.getEmail());
		}
		else
		{
			return aCustomer.getCompany();
		}
	}

	/**
	 * @param aCustomer
	 * @return
	 */
	protected String getCustomerName(Customer aCustomer)
	{
		// Same rule for a service-side customer, using its person flag instead of an empty
		// company.
		if (aCustomer.isIsPerson())
		{
			return MessageFormat.format(fConnectManager.getProperty(PROP_CUSTOMER_INDIVIDUAL_NAME),
			                            aCustomer.getFirstName(),
			                            aCustomer.getLastName(),
			                            aCustomer.getEmail());
		}
		else
		{
			return aCustomer.getCompanyName();
		}
	}

	/**
	 * @param aLicense
	 * @return
	 */
	protected String getLicenseId(JMSLicense aLicense)
	{
		// Brackets delimit each id inside custbody_licenses_id. For example, in "[7];[42]" a
		// search for license 4 looks for "[4]" and doesn't hit "[42]".
		return "[" + aLicense.getId().toString() + "]";
	}

	/**
	 * @param aDate
	 */
	protected XMLGregorianCalendar getXMLDate(Date aDate)
	{
		try
		{
			// The calendar is built from the date and then moved to fTimeZone, so the XML value
			// carries the event's time zone.
			GregorianCalendar calendar = (GregorianCalendar)CalendarUtil.createCalendar(aDate);
			calendar.setTimeZone(fTimeZone);

			return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
		}
		catch (DatatypeConfigurationException ex)
		{
			// Null leaves the note date unset, and the note is still written.
			return null;
		}
	}

	/**
	 * @param anEvent
	 * @return
	 */
	protected boolean checkLicense(String anEvent)
	{
		// Gate for every public event. A false result drops the event silently.
		return fConnectManager.checkLicense(anEvent);
	}

	/**
	 * @param aMessage
	 */
	protected void logInfo(String aMessage)
	{
		// Logging goes through the manager, so its configuration decides where messages end up.
		fConnectManager.logInfo(aMessage);
	}

	/**
	 * @param aMessage
	 */
	protected void logWarn(String aMessage)
	{
		fConnectManager.logWarn(aMessage);
	}

	/**
	 * @param aMessage
	 */
	protected void logDebug(String aMessage)
	{
		fConnectManager.logDebug(aMessage);
	}

	/**
	 * @param aMessage
	 */
	protected void logError(String aMessage)
	{
		// Message-only and exception-only errors both go through the two-argument form, with null
		// for the missing part.
		logError(aMessage, null);
	}

	/**
	 * @param aThrowable
	 */
	protected void logError(Throwable aThrowable)
	{
		logError(null, aThrowable);
	}

	/**
	 * @param aMessage
	 * @param aThrowable
	 */
	protected void logError(String aMessage, Throwable aThrowable)
	{
		// The manager receives the message and the throwable together.
		fConnectManager.logError(aMessage, aThrowable);
	}
}
