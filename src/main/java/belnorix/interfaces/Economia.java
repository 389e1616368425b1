/*
 * Declares economy operations on accounts keyed by name: lookup, creation with an optional
 * starting amount, deletion, listing, and a ranking rebuilt to a given size.
 */
package belnorix.interfaces;

import belnorix.objects.Account;

import java.util.List;
import java.util.Map;

public interface Economia {

	Account getAccount(String accountName);

	boolean createAccount(String accountName);

	boolean createAccount(String accountName, double amount);

	boolean deleteAccount(String accountName);

	boolean reloadRank(int max);

	Map<String, Account> getRank();

	List<Account> getAccounts();

}
