package it.saga.extern.finanziaria.ooo.arconet;

import it.saga.extern.finanziaria.ooo.arconet.util.MD5;

import java.security.NoSuchAlgorithmException;

public class Tipologia118 implements HashProvider,Comparable<Tipologia118>
{
    private String des = null;
    
    private int id = 0;
    private int cod = 0;
    
    /**
     * @return the id 
     */
    public int getId() {
        return id;
    }

     /**
     * @param id the id to set
     */
    public Tipologia118 setId(int id) {
        this.id = id;
        return(this);
    }


    /**
     * @return the cod
     */
    public int getCod() {
        return cod;
    }

    
    /**
     * @param cod the cod to set
     */
    public Tipologia118 setCod(int cod) {
        this.cod = cod;
        return(this);
    }


    /**
     * @return the des
     */
    public String getDes() {
        return des;
    }


    /**
     * @param des the des to set
     */
    public Tipologia118 setDes(String des) 
    {
        this.des = des;
        return(this);
    }

    @Override
    public String getHash()throws NoSuchAlgorithmException
    {
        return MD5.getMD5Hash( this.id + "/" + this. cod + "/" + this.des );
    }


    @Override
    public int compareTo(Tipologia118 o)
    {
        return (this.getCod() - o.getCod());
    }
    
}
