/*
 * Starts a balance import from another economy plugin on a background thread, allowing only one at
 * a time through the shared BelnoRix.convert field.
 */
package belnorix.commands.subcommands;

import belnorix.BelnoRix;
import belnorix.abstracts.SubCommand;
import belnorix.threads.ThreadEssentialsConvert;

import org.bukkit.command.CommandSender;

public class SubCmdConvert extends SubCommand {

	public SubCmdConvert() {
		super("convert", "blackmoney.convert");
	}
	
	@Override
	public boolean runnable(CommandSender sender, String[] args) {

		if (args.length >= 2) {
			// A non-null field means a conversion is in progress, and its label is shown to the
			// sender.
			if (BelnoRix.convert != null) {
				sender.sendMessage("§cJá existe uma conversão em andamento: " + BelnoRix.convert.toString());
				return false;
			}
			if (args[1].equalsIgnoreCase("essentials")) {
				ThreadEssentialsConvert convert = new ThreadEssentialsConvert(sender);
				BelnoRix.convert = convert;
				// start() runs the conversion on a new thread instead of the server thread.
				convert.start();
				return false;
			} else if (args[1].equalsIgnoreCase("iconomy")) {	
				sender.sendMessage(msg.get("no_convert_suport"));
			} else {
				sender.sendMessage("§cPlugin \"" + args[1] + "\" nao econtrado em nosso banco de dados.");
			}
		} else {
			sender.sendMessage("§c/money convert <essentals/iconomy>");
		}

		return false;
	}

}
