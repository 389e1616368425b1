/*
 * Implements Vault's Economy and the plugin's Economia interface directly on the account map from
 * BelnoRix.getAccounts(), so every read or change acts on the shared Account objects. The
 * OfflinePlayer and bank-name overloads delegate to the String-name methods and ignore the bank
 * argument. Deposits and withdrawals change the Balance in place and report the resulting value in
 * an EconomyResponse. reloadRank fills a separate snapshot map that getRank returns.
 */
package belnorix.depend;

import belnorix.BelnoRix;
import belnorix.interfaces.Economia;
import belnorix.objects.Account;
import belnorix.objects.Balance;
import belnorix.util.Msg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;

/**
 * Vault bridge over the shared map from BelnoRix.getAccounts(), keyed by the exact player
 * name; the bank methods are not supported and return null.
 */
public class VaultEconomy implements Economy, Economia{

	/**
	 * Filled only by reloadRank. As a LinkedHashMap it iterates in insertion order, which is the
	 * sorted order. It holds copies, so balance changes made later do not show until the next
	 * reload.
	 */
	private Map<String, Account> rank = new LinkedHashMap<>();


	@Override
	public boolean createPlayerAccount(String nome) {

		Map<String, Account> map = BelnoRix.getAccounts();

		// An existing name returns false and the stored account is left as is. These overloads do
		// not call BelnoRix.save, unlike createAccount.
		if (map.get(nome) != null) return false;

		map.put(nome, new Account(nome, new Balance()));
		return true;
	}

	@Override
	public boolean createPlayerAccount(OfflinePlayer player) {

		Map<String, Account> map = BelnoRix.getAccounts();

		// Keyed by getName(), the same key the String overloads use, so both routes reach the same
		// account.
		if (map.get(player.getName()) != null) return false;

		map.put(player.getName(), new Account(player.getName(), new Balance()));
		return true;
	}

	@Override
	public boolean createPlayerAccount(String nome, String valor) {

		Map<String, Account> map = BelnoRix.getAccounts();

		if (map.get(nome) != null) return false;

		// Double.valueOf throws NumberFormatException for non-numeric text and
		// NullPointerException for null. The duplicate check has already run, so a bad string
		// fails without adding an account.
		map.put(nome, new Account(nome, new Balance(Double.valueOf(valor))));
		return true;
	}

	@Override
	public boolean createPlayerAccount(OfflinePlayer player, String valor) {

		Map<String, Account> map = BelnoRix.getAccounts();

		if (map.get(player.getName()) != null) return false;

		map.put(player.getName(), new Account(player.getName(), new Balance(Double.valueOf(valor))));
		return true;
	}

	@Override
	public String currencyNamePlural() {
		// The plural is the configured singular with "s" appended. If the key resolves to null,
		// concat throws NullPointerException.
		return BelnoRix.instance.getConfig().getString("economy.currency_name").concat("s");
	}

	@Override
	public String currencyNameSingular() {
		return BelnoRix.instance.getConfig().getString("economy.currency_name");
	}

	@Override
	public EconomyResponse deleteBank(String arg0) {
		return null;
	}

	@Override
	public EconomyResponse depositPlayer(String player, double valor) {

		Account account = BelnoRix.getAccounts().get(player);

		// An unknown name returns null rather than a FAILURE response, so callers must check for
		// null before reading the response.
		if (account == null) return null;

		account.getBalance().addValue(valor);

		// Holds the amount given and the balance read back from the same Balance after the
		// addition.
		return new EconomyResponse(valor, account.getBalance().getValue(), EconomyResponse.ResponseType.SUCCESS, "");
	}

	@Override
	public EconomyResponse depositPlayer(OfflinePlayer player, double valor) {
		return depositPlayer(player.getName(), valor);
	}

	@Override
	public EconomyResponse depositPlayer(String player, String banco, double valor) {
		return depositPlayer(player, valor);
	}

	@Override
	public EconomyResponse depositPlayer(OfflinePlayer player, String banco, double valor) {
		return depositPlayer(player.getName(), valor);
	}

	@Override
	public String format(double valor) {

		// format(1) ends with the singular name and format(1.5) with the plural. Zero and negative
		// amounts also take the singular.
		if (valor <= 1)
			return BelnoRix.numberFormat.format(valor).concat(" ").concat(currencyNameSingular());
		else
			return BelnoRix.numberFormat.format(valor).concat(" ").concat(currencyNamePlural());
	}

	@Override
	public int fractionalDigits() {
		// Matches the digits Vault expects to the most that the shared NumberFormat prints in
		// format.
		return BelnoRix.numberFormat.getMaximumFractionDigits();
	}

	@Override
	public double getBalance(String player) {

		Account account = BelnoRix.getAccounts().get(player);

		// A missing account reads as 0, so has() returns true for any amount of 0 or less even
		// when no account exists.
		if (account == null) return 0;

		return account.getBalance().getValue();
	}

	@Override
	public double getBalance(OfflinePlayer player) {
		return getBalance(player.getName());
	}

	@Override
	public double getBalance(String player, String banco) {
		return getBalance(player);
	}

	@Override
	public double getBalance(OfflinePlayer player, String banco) {
		return getBalance(player.getName());
	}

	@Override
	public List<String> getBanks() {
		return null;
	}

	@Override
	public String getName() {
		return "HuntersEconomy";
	}

	@Override
	public boolean has(String player, double valor) {

		// The comparison is >=, so a balance of 10.0 passes has(player, 10.0).
		if (getBalance(player) >= valor) return true;

		return false;
	}

	@Override
	public boolean has(OfflinePlayer player, double valor) {
		return has(player.getName(), valor);
	}

	@Override
	public boolean has(String player, String banco, double valor) {
		return has(player, valor);
	}

	@Override
	public boolean has(OfflinePlayer player, String banco, double valor) {
		return has(player.getName(), valor);
	}

	@Override
	public boolean hasAccount(String player) {

		Account account = BelnoRix.getAccounts().get(player);

		if (account != null) return true;

		return false;
	}

	@Override
	public boolean hasAccount(OfflinePlayer player) {
		return hasAccount(player.getName());
	}

	@Override
	public boolean hasAccount(String player, String banco) {
		return hasAccount(player);
	}

	@Override
	public boolean hasAccount(OfflinePlayer player, String banco) {
		return hasAccount(player.getName());
	}

	@Override
	public boolean hasBankSupport() {
		return false;
	}

	@Override
	public EconomyResponse isBankMember(String arg0, String arg1) {
		return null;
	}

	@Override
	public EconomyResponse isBankMember(String arg0, OfflinePlayer arg1) {
		return null;
	}

	@Override
	public EconomyResponse isBankOwner(String arg0, String arg1) {
		return null;
	}

	@Override
	public EconomyResponse isBankOwner(String arg0, OfflinePlayer arg1) {
		return null;
	}

	@Override
	public boolean isEnabled() {
		return BelnoRix.instance.isEnabled();
	}

	@Override
	public EconomyResponse withdrawPlayer(String player, double valor) {

		Account account = BelnoRix.getAccounts().get(player);

		// A missing account returns null before has() runs. An insufficient balance returns
		// FAILURE with amount 0, the unchanged balance and the "not_have_money" message.
		if (account == null) return null;
		if (!has(player, valor))
			return new EconomyResponse(0, account.getBalance().getValue(), EconomyResponse.ResponseType.FAILURE, new Msg().get("not_have_money"));
		// Reached only after has() has confirmed that the balance is at least valor.
		account.getBalance().removeValue(valor);

		return new EconomyResponse(valor, account.getBalance().getValue(), EconomyResponse.ResponseType.SUCCESS, "");
	}

	@Override
	public EconomyResponse withdrawPlayer(OfflinePlayer player, double valor) {
		return withdrawPlayer(player.getName(), valor);
	}


	@Override
	public EconomyResponse withdrawPlayer(String player, String banco, double valor) {
		return withdrawPlayer(player, valor);
	}

	@Override
	public EconomyResponse withdrawPlayer(OfflinePlayer player, String banco, double valor) {
		return withdrawPlayer(player.getName(), valor);
	}


	@Override
	public EconomyResponse bankBalance(String arg0) {
		return null;
	}

	@Override
	public EconomyResponse bankDeposit(String arg0, double arg1) {
		return null;
	}

	@Override
	public EconomyResponse bankHas(String arg0, double arg1) {
		return null;
	}

	@Override
	public EconomyResponse bankWithdraw(String arg0, double arg1) {
		return null;
	}

	@Override
	public EconomyResponse createBank(String arg0, String arg1) {
		return null;
	}

	@Override
	public EconomyResponse createBank(String arg0, OfflinePlayer arg1) {
		return null;
	}

	@Override
	public Account getAccount(String nome) {
		// Only a lookup, which is null for unknown names; nothing is created here.
		return BelnoRix.getAccounts().get(nome);
	}

	@Override
	public boolean createAccount(String nome) {
		return createAccount(nome, 0);
	}

	@Override
	public boolean createAccount(String nome, double valor) {

		// Both the duplicate check and the 40-character limit return false before the map is
		// touched. reloadRank skips names using the same length limit.
		if (getAccount(nome) != null) return false;

		if (nome.length() > 40) return false;

		BelnoRix.getAccounts().put(nome, new Account(nome, new Balance(valor)));
		// Persists the object just stored, read back through getAccount.
		BelnoRix.save(getAccount(nome));
		return true;
	}

	@Override
	public boolean deleteAccount(String nome) {

		if (getAccount(nome) == null) return false;

		// Only removes the map entry; this method does no save or file change.
		BelnoRix.getAccounts().remove(nome);

		return true;
	}

	@Override
	public boolean reloadRank(int max) {

		try {

			// Cleared first, so a failure part way through leaves only the entries added before
			// it.
			rank.clear();

			List<Account> accounts = getAccounts();
			// Sorts the fresh list in Account's natural order and leaves the shared map untouched.
			Collections.sort(accounts);

			// Runs to max, not to the list size. With fewer than max accounts, get(i) throws
			// IndexOutOfBoundsException and the inner catch returns false, after every account has
			// been added. A skipped name still uses a slot: with max 3 and one long name among the
			// first three, the rank holds 2 entries.
			for (int i = 0; i < max; i++) {

				try {

					Account acc = accounts.get(i);

					if (acc == null || acc.getName().length() > 40) continue;

					// Copies the name and value into a new Balance so the rank is a snapshot.
					Account accTop = new Account(acc.getName(), new Balance(acc.getBalance().getValue()));
					rank.put(accTop.getName(), accTop);

				} catch (Exception e) {
					return false;
				}
			}

		} catch (Exception exception) {
			exception.printStackTrace();
		}

		// Also reached after a completed loop, so every path returns false.
		return false;
	}

	@Override
	public Map<String, Account> getRank() {
		// Returns the field itself, whose contents change on the next reloadRank.
		return rank;
	}

	@Override
	public List<Account> getAccounts() {

		// Builds a new list on each call, so sorting it never reorders the shared map. Null values
		// are skipped.
		List<Account> accounts = new ArrayList<>();

		for (Account account : BelnoRix.getAccounts().values()) {
			if (account == null) continue;
			accounts.add(account);
		}

		return accounts;
	}


}
